/*
 * Hosts the score screen as two tabs. setupTabLayout puts a TabLayout into the activity's app bar.
 * setupPager fills a pager with the regular and countdown score lists and opens the tab for the
 * stored game mode. onDestroyView removes the tab strip again, since it lives in the shared app
 * bar and not in this fragment's own layout. All setup happens only when there is no saved state.
 */
package com.quasafen.sabinaquiz.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import app.prefs.PrefsHelper;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.quasafen.sabinaquiz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that contains points and high-scores for both quiz types.
 */
public class ScoreMainFragment extends Fragment {
    
    public AppBarLayout appBarLayout;
    public TabLayout tabLayout;
    
    /**
     * Pages and titles sit in two parallel lists that addFragment grows together, so index i of
     * one matches index i of the other. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page
     * on screen reaches the resumed state.
     */
    public static class TabPagerAdapter extends FragmentPagerAdapter {
        
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> fragmentTitles = new ArrayList<>();
        
        public TabPagerAdapter(final FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }
        
        // number of pages
        @Override
        public int getCount() {
            return fragments.size();
        }
        
        // title of a page
        @Override
        public CharSequence getPageTitle(final int position) {
            return fragmentTitles.get(position);
        }
        
        // fragment of a page
        @Override
        public Fragment getItem(final int index) {
            // getItem returns the instance stored up front rather than creating a new one.
            return fragments.get(index);
        }
        
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            fragmentTitles.add(title);
        }
    }
    
    public final void setupTabLayout(@NonNull ViewGroup container) {
        // The app bar belongs to the activity layout and is reached through the view that holds
        // this fragment's container.
        appBarLayout = ((View) container.getParent()).findViewById(R.id.appbar);
        tabLayout = new TabLayout(requireActivity());
        tabLayout.setTabTextColors(getResources().getColor(R.color.tab_unselected), getResources().getColor(R.color.text_color_light));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.background));
        // The tab strip is added outside this fragment's view, which is why onDestroyView must
        // remove it.
        appBarLayout.addView(tabLayout);
    }
    
    public final void setupPager(@NonNull final ViewPager pager) {
        final TabPagerAdapter adapter = new ScoreMainFragment.TabPagerAdapter(getChildFragmentManager());
        // The order of addFragment fixes the page indices: 0 is the regular quiz and 1 is the
        // countdown. These match the game mode values "0" and "1".
        adapter.addFragment(new ScoreQuizFragment(), getString(R.string.app_name));
        adapter.addFragment(new ScoreCountDownFragment(), getString(R.string.counter_down));
    
        pager.setAdapter(adapter);
    
        // If no mode is stored, the default "0" applies. For example, a stored "1" parses to 1 and
        // opens the countdown tab.
        int quizType = Integer.parseInt(PrefsHelper.getString(getActivity(), "pref_game_mode", "0"));
        pager.setCurrentItem(quizType);
    }
    
    public ScoreMainFragment() {
        // Empty constructor required for fragment transactions
    }
    
    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }
    
    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        
        // When the fragment is restored from saved state, neither the tab strip nor the pager
        // adapter is set up here.
        if (savedInstanceState == null) {
            setupTabLayout(container);
            final ViewPager pager = view.findViewById(R.id.pager);
            
            setupPager(pager);
    
            // This runs after the adapter is set, so the tabs take their labels from getPageTitle.
            tabLayout.setupWithViewPager(pager);
        }
        
        return view;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // appBarLayout stays null when setup was skipped for a restored fragment.
        if (appBarLayout != null) {
            appBarLayout.removeView(tabLayout);
        }
    }
}
