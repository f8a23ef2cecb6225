/*
 * Pager adapter that finds each page by using its position as a fragment id in the given manager.
 * As written, it reports zero pages and returns null for page image URIs and tags; the class is
 * not final, so subclasses can override these.
 */
package app.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

public class PageAdapter extends FragmentPagerAdapter
{
    public final FragmentManager fragmentManager;

    public PageAdapter(FragmentManager fragmentManager)
    {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public Fragment getItem(int position)
    {
        // When no fragment has this id, the null check throws instead of returning null.
        Fragment fragment = fragmentManager.findFragmentById(position);
        Intrinsics.checkNotNull(fragment);
        return fragment;
    }


    @Override
    public int getCount()
    {
        return 0;
    }

    public String getPageImageUri(int position)
    {
        return null;
    }

    public String getPageTag(int position)
    {
        return null;
    }
}
