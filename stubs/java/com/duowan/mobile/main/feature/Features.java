// Stand-in for the host's feature-flag registry: the storage and factory the flags use.
package com.duowan.mobile.main.feature;

public class Features {
    private static FeatureStorage storage;
    private static FeaturesFactory factory;

    public static void init(FeatureStorage featureStorage, FeaturesFactory featuresFactory) {
        storage = featureStorage;
        factory = featuresFactory;
    }

    /**
     * The name is a module's generated feature map; no module's map is generated here, so there
     * is nothing to load.
     */
    public static void addFeatureMap(String name) {
    }
}
