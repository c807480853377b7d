package com.brivitra.patientengagement.authentication.login.utilities;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.brivitra.patientengagement.authentication.login.fragments.AddOrgFragment;
import com.brivitra.patientengagement.authentication.login.fragments.OrgFragment;
import com.brivitra.patientengagement.authentication.login.models.OrganizationLogin;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Custom adapter for the org viewpager2 that allows an optional AddOrgFragment page.
 * It adds stable dynamic ids for each OrganizationLogin.
 */
public class OrgViewPagerAdapter extends FragmentStateAdapter {

    private List<OrganizationLogin> _orgs;
    private final Map<String, Long> _orgIds;
    private boolean _showAddOrg;

    public OrgViewPagerAdapter(Fragment baseFragment, boolean showAddOrg) {
        super(baseFragment);
        _orgs = null;
        _orgIds = new HashMap<>();
        _showAddOrg = showAddOrg;
    }

    /**
     * Gets a unique stable id for the given OrganizationLogin, assigning the next free id
     * the first time an org is seen.
     */
    private long getIdForOrg(OrganizationLogin org) {
        // Ids are never removed from _orgIds, so an org that leaves the list and later returns
        // gets its old id back.
        if (_orgIds.containsKey(org.getOrgId())) {
            return _orgIds.get(org.getOrgId());
        }
        // The next id is one more than the largest id handed out, whatever the map's iteration
        // order. {A:0, B:2} gives 3, and an empty map gives 0.
        long maxId = 0;
        for (String orgId : _orgIds.keySet()) {
            if (_orgIds.get(orgId) >= maxId) {
                maxId = _orgIds.get(orgId) + 1;
            }
        }
        _orgIds.put(org.getOrgId(), maxId);
        return maxId;
    }

    @Override
    public boolean containsItem(long itemId) {
        // The AddOrg page uses id -1 and is present whenever it is shown.
        if (itemId == -1) {
            return _showAddOrg;
        }
        // Checks whether the org that was given this id is still in the current list of orgs.
        String orgIdWithItemId = null;
        for (String orgId : _orgIds.keySet()) {
            if (_orgIds.get(orgId) == itemId) {
                orgIdWithItemId = orgId;
            }
        }
        // An id that was handed out but whose org is no longer in _orgs counts as absent, so
        // ViewPager2 can discard that page's fragment.
        if (orgIdWithItemId == null || _orgs == null) {
            return false;
        }
        for (OrganizationLogin org : _orgs) {
            if (StringUtils2.isEqual(org.getOrgId(), orgIdWithItemId)) {
                return true;
            }
        }
        return false;
    }

    public boolean containsOrg(String orgId) {
        return getPositionOfOrg(orgId) > -1;
    }

    @Override
    public Fragment createFragment(int position) {
        OrganizationLogin org = getOrgAtPosition(position);
        // A null org means the position is past the last org, which is the trailing AddOrg page.
        if (org == null) {
            return new AddOrgFragment();
        } else {
            // The first page is treated as the org chosen from the phonebook.
            boolean createdAsChosenOrgFromPhonebook = (position == 0);
            return OrgFragment.getInstance(org, createdAsChosenOrgFromPhonebook);
        }
    }

    @Override
    public int getItemCount() {
        if (_orgs == null) {
            // With no org list set, the AddOrg page can still be the only page.
            return _showAddOrg ? 1 : 0;
        }
        return _orgs.size() + (_showAddOrg ? 1 : 0);
    }

    @Override
    public long getItemId(int position) {
        OrganizationLogin org = getOrgAtPosition(position);
        if (org == null) {
            // The AddOrg page gets -1, which never collides with org ids because they start at 0.
            return -1;
        }
        return getIdForOrg(org);
    }

    /**
     * @return the OrganizationLogin for the given position, or null if there are no orgs or the
     * position is past the last org
     */
    public OrganizationLogin getOrgAtPosition(int position) {
        if (_orgs == null) {
            return null;
        }
        return position < _orgs.size() ? _orgs.get(position) : null;
    }

    public int getPositionOfOrg(String orgId) {
        if (_orgs == null) {
            return -1;
        }
        for (int i = 0; i < _orgs.size(); i++) {
            if (_orgs.get(i).getOrgId().equals(orgId)) {
                return i;
            }
        }
        return -1;
    }

    public void setOrgs(List<OrganizationLogin> orgs) {
        _orgs = orgs;
        notifyDataSetChanged();
    }

    public void setShowAddOrg(boolean showAddOrg) {
        _showAddOrg = showAddOrg;
    }
}
