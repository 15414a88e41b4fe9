// Stand-in for the library's connection info that ConnectionInfoCreator reads.
package common.service;

public final class ConnectionInfo {
    private final int version;
    private final boolean firstFlag;
    private final boolean secondFlag;
    private final int firstCount;
    private final int secondCount;

    public ConnectionInfo(int version, boolean firstFlag, boolean secondFlag, int firstCount, int secondCount) {
        this.version = version;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
    }

    public int getVersion() {
        return version;
    }

    public boolean getFirstFlag() {
        return firstFlag;
    }

    public boolean getSecondFlag() {
        return secondFlag;
    }

    public int getFirstCount() {
        return firstCount;
    }

    public int getSecondCount() {
        return secondCount;
    }
}
