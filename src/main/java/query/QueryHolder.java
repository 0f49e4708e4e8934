package query;

import androidx.appcompat.widget.SearchView;

import app.firewall.FirewallFragment;
import app.jalbevik.AppFilter;
import app.jalbevik.AppListAdapter;

/** The firewall page's search box: each typed text filters the app list by name. */
public final class QueryHolder implements SearchView.OnQueryTextListener {
    public final Object owner;

    public QueryHolder(Object owner) {
        this.owner = owner;
    }

    @Override
    public boolean onQueryTextChange(String query) {
                    // The query listener must be a QueryHolder whose owner is a FirewallFragment,
                    // otherwise the cast throws.
                    AppListAdapter appAdapter = ((FirewallFragment)((QueryHolder)this).owner).appAdapter;
                    if (appAdapter != null) {
                        new AppFilter(appAdapter, 0).filter(query);
                    }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }
}
