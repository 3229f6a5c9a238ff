/*
 * Adapter for a list with three row kinds, one per entity type. getViewType maps an entity's type
 * field to a view type code, and registerItemProvider registers the three item providers with the
 * delegate.
 */
package nico.styTool.Adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

import unnamed.ItemProviderOne;
import unnamed.ItemProviderThree;
import unnamed.ItemProviderTwo;
import unnamed.MultiItemEntity;

public class DemoMultipleItemRvAdapter extends MultipleItemRvAdapter<MultiItemEntity,BaseViewHolder>  {
    @Override
    public int getViewType(MultiItemEntity entity) {
        // Types 1, 2 and 3 become 100, 200 and 300, and any other type falls through to 0. For
        // example, an entity with type 2 gets view type 200.
        final int itemType = entity.type;
        switch (itemType) {
            case 1:
                return 100;

            case 2:
                return 200;

            case 3:
                return 300;

            default:
                break;
        }

        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new ItemProviderOne());
        mProviderDelegate.registerProvider(new ItemProviderTwo());
        mProviderDelegate.registerProvider(new ItemProviderThree());
    }

    protected DemoMultipleItemRvAdapter() {
        // The list starts as null rather than an empty list.
        super(null);
    }

}
