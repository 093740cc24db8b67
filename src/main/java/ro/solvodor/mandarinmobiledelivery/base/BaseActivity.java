package ro.solvodor.mandarinmobiledelivery.base;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows getTitleString() in the action bar with an up button that goes back. The title is read in
 * onPostCreate, after the subclass's onCreate, so it may use what onCreate has read.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract String getTitleString();

    /**
     * Returning false leaves the title and the home button to the subclass.
     */
    protected boolean handleHomeButton() {
        return true;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null && handleHomeButton()) {
            actionBar.setTitle(getTitleString());
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home && handleHomeButton()) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
