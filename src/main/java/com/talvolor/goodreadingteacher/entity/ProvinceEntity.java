/*
 * Mirrors the three-level region tree so Gson can fill it by field name: provinces hold cities,
 * cities hold counties, and only counties carry an id. Each level implements IPickerViewData and
 * returns its name, so the same lists can feed the picker's province, city and county columns
 * directly.
 */
package com.talvolor.goodreadingteacher.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * The regions in assets/province.json, read with Gson:
 * {"provinces":[{"name":"…","cities":[{"name":"…","counties":[{"id":110101,"name":"…"}]}]}]}
 */
public class ProvinceEntity {

    /**
     * Stays null when the JSON has no provinces key, since Gson leaves absent fields unset.
     */
    private List<ProvincesBean> provinces;

    public List<ProvincesBean> getProvinces() {
        return provinces;
    }

    public static class ProvincesBean implements IPickerViewData {

        private String name;
        private List<CitiesBean> cities;

        public String getName() {
            return name;
        }

        public List<CitiesBean> getCities() {
            return cities;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }

        public static class CitiesBean implements IPickerViewData {

            private String name;
            private List<CountiesBean> counties;

            public String getName() {
                return name;
            }

            public List<CountiesBean> getCounties() {
                return counties;
            }

            @Override
            public String getPickerViewText() {
                return name;
            }

            public static class CountiesBean implements IPickerViewData {

                /**
                 * The only numeric key in the tree; provinces and cities are told apart by name
                 * alone.
                 */
                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                @Override
                public String getPickerViewText() {
                    return name;
                }
            }
        }
    }
}
