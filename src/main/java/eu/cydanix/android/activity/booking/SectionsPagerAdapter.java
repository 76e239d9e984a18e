package eu.cydanix.android.activity.booking;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import eu.cydanix.android.StringIds;

import java.util.Locale;

/**
 * A pager adapter that returns a fragment corresponding to one of the
 * three sections/tabs/pages.
 */
class SectionsPagerAdapter extends FragmentPagerAdapter {

    final EditReservationActivity activity;
    /**
     * Either 2 or 3. A count of 2 means the participants page in slot 2 is hidden.
     */
    private int pageCount = 0;

    /**
     * Instantiates a new sections pager adapter.
     *
     * @param fragmentManager The fragment manager
     */
    public SectionsPagerAdapter(EditReservationActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
        // This slot order fixes the page positions: 0 basics, 1 features, 2 participants.
        activity.fragments[0] = new ReservationBasicsFragment();
        activity.fragments[1] = new ReservationFeaturesFragment();
        activity.fragments[2] = new ReservationParticipantsFragment();
        this.pageCount = 3;
    }

    /**
     * Gets the item position.
     *
     * @param object The object
     * @return the item position, POSITION_NONE if the object is no known page
     */
    @Override
    public int getItemPosition(Object object) {
        // All three slots are checked whatever pageCount is. After hideThirdPage slot 2 is null,
        // so the old participants fragment gets POSITION_NONE.
        int result = POSITION_NONE;
        for (int i = 0; i < 3; i++) {
            if (object.equals(this.activity.fragments[i])) {
                result = i;
                break;
            }
        }
        return result;
    }

    /**
     * Gets the fragment at the given position.
     *
     * @param position The position
     * @return the fragment
     */
    @Override
    public Fragment getItem(int position) {
        return this.activity.fragments[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // instantiate page item and store fragment reference
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // After this, the slot holds the fragment returned by the superclass call, which need not
        // be the instance built in the constructor.
        this.activity.fragments[position] = fragment;

        // done
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);

        // clear fragment reference
        this.activity.fragments[position] = null;
        this.notifyDataSetChanged();
    }

    /**
     * Gets the count.
     *
     * @return the count
     */
    @Override
    public int getCount() {
        return this.pageCount;
    }

    /**
     * Gets the page title.
     *
     * @param position The position
     * @return the page title
     */
    @Override
    public CharSequence getPageTitle(int position) {
        Locale l = Locale.getDefault();
        CharSequence tab = null;
        // Position 1 uses title_section3 and position 2 uses title_section2. Any other position
        // gives null.
        switch (position) {
            case 0:
                tab = this.activity.getString(StringIds.title_section1).toUpperCase(l);
                break;
            case 1:
                tab = this.activity.getString(StringIds.title_section3).toUpperCase(l);
                break;
            case 2:
                tab = this.activity.getString(StringIds.title_section2).toUpperCase(l);
                break;
        }
        return tab;
    }

    public void hideThirdPage() {
        this.activity.fragments[2] = null;
        this.pageCount = 2;
        this.notifyDataSetChanged();
    }

    public void showThirdPage() {
        // Showing the page again always creates a new participants fragment.
        this.activity.fragments[2] = new ReservationParticipantsFragment();
        this.pageCount = 3;
        this.notifyDataSetChanged();
    }
}
