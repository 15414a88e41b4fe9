/*
 * Shows the how-to-play screen: a banner ad and a fixed block of rules text. onCreate switches to
 * a full-screen window with no title and inflates the layout. It then hands control to
 * HowplayPresenter, whose start calls setupViews and then onReset on this activity. All content is
 * filled in setupViews, so the layout must be set before the presenter starts.
 */
package com.sylabex.tebaklagu.Feature.howplay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.sylabex.app.tebaklagu.R;

import base.BaseActivity;

public class HowplayActivity extends BaseActivity implements HowplayView {
    private HowplayPresenter presenter;

    private TextView descView;

    /**
     * Launches this screen with a plain explicit intent, so it opens on top of the caller's task.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, HowplayActivity.class));
    }

    /**
     * Nothing to restore here; the presenter calls this right after setupViews.
     */
    @Override
    public void onReset() {
    }

    @Override
    public void setupViews() {
        ((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
        // Relies on setContentView having run in onCreate; before that the lookup returns null and
        // the next line would throw.
        this.descView = findViewById(R.id.tvDesc);
        this.descView.setText("Kamu akan diperdengarkan penggalan lagu yang populer di indonesia. Selama lagu terputar, kamu harus segera memilih judul lagu dari lagu yang diputar.\nAda empat pilihan, satu diantaranya adalah pilihan yang benar. Ketika tebakan kamu benar, maka otomatis kamu akan diperdengarkan lagu selanjutnya dan tebak kembali judul lagu yang benar. Setiap tebakan yang benar, kamu akan mendapatkan 5 point. Waktu yang kamu butuhkan untuk menebak judul lagu yang benar adalah 3 menit. Selama bermain, ada 3 bantuan yang kamu dapat pergunakan. yaitu\n\n1. Bantuan \"Pass\" yaitu jika kamu memilih tombol pass, maka lagu yang sekarang terputar akan dilewati dan kamu dapat melanjutkan permainan dengan lagu yang berbeda.\n2. Bantuan \"50:50\" yaitu jika kamu memilih tombol 50:50, maka akan di hapus dua jawaban yang salah, sehingga hanya tersedia dua jawaban yang benar.\n3. Bantuan \"Replay\" yaitu jika lagu berhenti berputar, kamu dapat memutar ulang kembali lagu tersebut dengan memilih bantuan ini.\n\nIngat masing-masing bantuan hanya dapat dipergunakan satu kali dalam sekali main, kecuali bantuan \"replay\", kamu dapat mempergunakannya selama permainan berlangsung.\n\nPermainan akan berakhir jika :\n1. Kamu telah salah dua kali dalam menebak judul lagu.\n2. Waktu kamu telah habis.\n\nSelamat Bermain!");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, which would otherwise make
        // this call throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Passed as both value and mask so only the fullscreen bit changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.howplay);
        setHeaderTitle("Cara Bermain");
        this.presenter = new HowplayPresenter(this);
        this.presenter.start(this);
    }
}
