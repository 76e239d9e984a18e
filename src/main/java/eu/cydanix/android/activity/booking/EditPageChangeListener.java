/*
 * Keeps the action bar tabs in step with swiping: when the pager settles on a page, the tab at the
 * same index is selected.
 */
package eu.cydanix.android.activity.booking;

import android.support.v4.view.ViewPager.SimpleOnPageChangeListener;

class EditPageChangeListener extends SimpleOnPageChangeListener {

    final EditReservationActivity activity;

    EditPageChangeListener(EditReservationActivity activity) {
        this.activity = activity;
    }

    // select the action bar tab of the shown page
    @Override
    public void onPageSelected(int position) {
        this.activity.actionBar.setSelectedNavigationItem(position);
    }
}
