/*
 * Subclass of PageActivity whose onCreate adds nothing beyond the inherited setup.
 */
package app.jaltero.framework.activity;

import android.os.Bundle;

public class PreOneActivity extends PageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }
}
