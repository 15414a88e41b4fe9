/*
 * Empty view contract for the how-to-play screen; all of its callbacks come from BaseView.
 */
package com.sylabex.tebaklagu.Feature.howplay;

import base.BaseView;

interface HowplayView extends BaseView {
}
