package query;

import androidx.appcompat.widget.SearchView;

import app.firewall.FirewallFragment;
import app.jalbevik.AppFilter;
import app.jalbevik.AppListAdapter;

/** The firewall page's search box: each typed text filters the app list by name. */
public final class AppSearchListener implements SearchView.OnQueryTextListener {
    public final Object owner;

    public AppSearchListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public boolean onQueryTextChange(String query) {
                    // The owner must be a FirewallFragment,
                    // otherwise the cast throws.
                    AppListAdapter appAdapter = ((FirewallFragment) owner).appAdapter;
                    if (appAdapter != null) {
                        // Each change starts a new filter. A null adapter means there is no list
                        // to filter, and the text is dropped.
                        new AppFilter(appAdapter, 0).filter(query);
                    }
        // Returning true marks the query as handled, so SearchView takes no default action.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting filters exactly as typing does, and returning true stops SearchView's own
        // submit handling.
        return onQueryTextChange(query);
    }
}
