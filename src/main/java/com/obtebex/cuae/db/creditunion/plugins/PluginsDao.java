/*
 * Keeps the stored categories, custom menus and their plugins in line with freshly parsed lists.
 * Subclasses supply the raw queries, inserts and deletes. The concrete methods combine them: they
 * delete old plugins before their parents and insert parents before plugins, so that generated ids
 * can be copied onto the children.
 */
package com.obtebex.cuae.db.creditunion.plugins;

import com.annimon.stream.Stream;

import java.util.List;

public abstract class PluginsDao {

    public abstract int getPluginsCount();

    public abstract PluginEntity getPluginWithLowestId();

    public abstract PluginEntity getHorizontalToolbarPluginWithLowestId();

    public abstract List<PluginEntity> getPlugins();

    abstract List<CategoryEntity> getAllCategoriesRaw();

    abstract List<PluginEntity> getPluginsInCategory(long id);

    abstract List<CustomMenuEntity> getAllCustomMenusRaw();

    public abstract List<PluginEntity> getPluginsInCustomMenu(long id);

    abstract long[] insertCategoriesRaw(List<CategoryEntity> list);

    abstract long[] insertCustomMenusRaw(List<CustomMenuEntity> customMenus);

    abstract void insertPlugins(List<PluginEntity> pluginList);

    abstract void deletePlugins(List<PluginEntity> plugins);

    abstract void deleteAllCategories();

    abstract void deleteAllCustomMenus();

    /**
     * Loads categories without their plugins, then runs one getPluginsInCategory query per
     * category to fill its list.
     */
    public List<CategoryEntity> getAllCategories() {

        return Stream.of(getAllCategoriesRaw())
                .map(category -> {
                    category.setPluginList(getPluginsInCategory(category.getId()));
                    return category;
                })
                .toList();
    }

    /**
     * Replaces the stored categories and their plugins with the given list.
     */
    public void updateCategoryList(List<CategoryEntity> newCategoryList) {

        // Old plugins are collected through getAllCategories before deleteAllCategories runs,
        // because afterwards they could no longer be found by category id.
        List<PluginEntity> pluginsToDelete = Stream.of(getAllCategories())
                .flatMap(category -> Stream.of(category.getPluginList()))
                .toList();
        deletePlugins(pluginsToDelete);

        deleteAllCategories();

        // Writes the generated row ids into each new category, and the next step copies them into
        // every plugin's categoryId.
        insertCategories(newCategoryList);

        List<PluginEntity> pluginList = Stream.of(newCategoryList)
                .map(category -> Stream.of(category.getPluginList())
                        .map(plugin -> {
                            plugin.setCategoryId(category.getId());
                            return plugin;
                        })
                        .toList())
                .flatMap(Stream::of)
                .toList();
        insertPlugins(pluginList);
    }

    public void updateCustomMenuList(List<CustomMenuEntity> newCustomMenuList) {
        // Plugins are looked up for each stored menu by its id before the menus are deleted.
        List<PluginEntity> pluginsToDelete = Stream.of(getAllCustomMenusRaw())
                .map(customMenu -> getPluginsInCustomMenu(customMenu.getId()))
                .flatMap(Stream::of)
                .toList();
        deletePlugins(pluginsToDelete);

        deleteAllCustomMenus();

        insertCustomMenus(newCustomMenuList);

        // No id stamping happens here: each plugin's customMenuId was set from the JSON id when
        // CustomMenuEntity was built, and insertCustomMenus does not change the plugins.
        List<PluginEntity> pluginList = Stream.of(newCustomMenuList)
                .map(CustomMenuEntity::getPluginList)
                .flatMap(Stream::of)
                .toList();
        insertPlugins(pluginList);
    }

    /**
     * Assumes insertCategoriesRaw returns ids in list order; for ids {7, 8}, the first category
     * gets id 7 and the second gets id 8.
     */
    private void insertCategories(List<CategoryEntity> categoryList) {
        long[] ids = insertCategoriesRaw(categoryList);
        for (int i = 0; i < ids.length; i++) {
            categoryList.get(i).setId(ids[i]);
        }
    }

    private void insertCustomMenus(List<CustomMenuEntity> customMenuEntities) {
        long[] ids = insertCustomMenusRaw(customMenuEntities);
        for (int i = 0; i < ids.length; i++) {
            customMenuEntities.get(i).setId((int) ids[i]);
        }
    }
}
