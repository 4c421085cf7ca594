package com.prirovio.driver.view.srl.extra.footer;

import android.content.Context;

import com.prirovio.driver.R;
import com.prirovio.driver.view.srl.extra.header.ClassicHeader;

/**
 * The default footer: the classic header's line, progress bar and last-update time, with the
 * load-more texts.
 */
public class ClassicFooter extends ClassicHeader {

    public ClassicFooter(Context context) {
        super(context, TYPE_FOOTER, new int[]{R.string.sr_pull_up, R.string.sr_release_to_load,
                R.string.sr_loading, R.string.sr_load_complete, R.string.sr_load_failed});
    }
}
