/*
 * Holds one name, value and unit row with no setters. The two-argument constructor passes an empty
 * unit, so unitless rows give "" instead of null.
 */
package com.alnetix.baketobacco.entity;

/**
 * 加热设备信息的一行：名称、数值、单位
 */
public class EquipmentInfoEntity {
    private String name;
    private String value;
    private String unit;

    public EquipmentInfoEntity(String name, String value) {
        this(name, value, "");
    }

    public EquipmentInfoEntity(String name, String value, String unit) {
        this.name = name;
        this.value = value;
        this.unit = unit;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }
}
