/*
 * Collects field definitions and turns them into a dataset in an in-memory data source. Fields are
 * kept in mFields in insertion order. Create numbers them from 1 into FIELDNAME/FIELDTYPE
 * parameters, asks the memory data source to create a dataset with the given name, and opens it.
 * The list may be null or empty, in which case Create returns null.
 */
package mapwork.swift.system;

import java.util.ArrayList;
import java.util.List;

import mapwork.swift.system.data.Data;

public class MemoryDataSetBuilder {
    List<FieldDefine> mFields;

    /**
     * 初始化一个MemoryDataSetBuilder，会默认加一个名为 ID 的 Int 字段
     */
    public MemoryDataSetBuilder() {
        mFields = new ArrayList<FieldDefine>();
        mFields.add(new FieldDefine("ID", Data.DataType.DTInt));
    }

    /**
     * 初始化一个MemoryDataSetBuilder
     * @param fields 属性信息列表
     */
    public MemoryDataSetBuilder(List<FieldDefine> fields) {
        // Keeps the caller's list itself, not a copy, so later AddField calls also change that
        // list; a null list is accepted and replaced on the first AddField.
        mFields = fields;
    }

    /**
     * 向MemoryDataSetBuilder末位添加一个属性
     * @param fieldName 属性名称
     * @param fieldDataType 属性类型
     * @return CODE:true
     */
    public Boolean AddField(String fieldName, Data.DataType fieldDataType) {
        if (mFields == null) {
            mFields = new ArrayList<FieldDefine>();
        }
        mFields.add(new FieldDefine(fieldName, fieldDataType));

        return true;
    }

    /**
     * 向MemoryDataSetBuilder末位添加一个属性
     * @param field FieldDefine对象
     * @return CODE:true
     */
    public Boolean AddField(FieldDefine field) {
        if (mFields == null) {
            mFields = new ArrayList<FieldDefine>();
        }
        mFields.add(field);
        return true;
    }

    /**
     * 在MemoryDataSetBuilder获取属性字段的数目
     * @return 属性字段的数目，如果没有输入属性，则返回0
     */
    public int GetFieldCount() {
        if (mFields == null) {
            return 0;
        }

        return mFields.size();
    }

    /**
     * 获取MemoryDataSetBuilder中索引值对应的字段信息
     * @param index 字段信息的索引
     * @return 返回索引对应的字段信息，如果索引无效则返回null
     */
    public FieldDefine GetField(int index) {
        if (mFields == null) {
            return null;
        }

        // Negative or too-large indexes give null instead of throwing.
        if (index >= 0 && index < mFields.size()) {
            return mFields.get(index);
        }

        return null;
    }

    /**
     * 通过字段信息创建并返回一个DataSet对象
     * @param name DataSet的名称
     */
    public DataSet Create(String name) {
        DataSet dataSet = null;

        if (mFields == null) {

        } else if (mFields.size() == 0) {

        } else {
            DataSourceFactory dsfactory = new DataSourceFactory();
            Parameters parameters = new Parameters();
            parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER, Parameters.VALUES_DATASOURCE_DRIVER_MEM);
            DataSource datasource = dsfactory.CreateDataSource(parameters);
            // Create returns null if the data source cannot be made or if CreateDataSet reports
            // failure.
            if (datasource != null) {
                parameters = new Parameters();
                parameters.AddAttribute(Parameters.KEYS_MEMORYDATASET_NAME, name);

                // Field numbers start at 1: the default builder plus AddField("NAME", DTDouble)
                // yields FIELDNAME1=ID, FIELDTYPE1=INT, FIELDNAME2=NAME, FIELDTYPE2=DOUBLE.
                int fieldid = 1;
                for (int i = 0; i < mFields.size(); i++) {
                    parameters.AddAttribute("FIELDNAME" + fieldid, mFields.get(i).fieldName);
                    switch (mFields.get(i).fieldDataType) {
                        case DTInt:
                            parameters.AddAttribute("FIELDTYPE" + fieldid, "INT");
                            break;
                        case DTDouble:
                            parameters.AddAttribute("FIELDTYPE" + fieldid, "DOUBLE");
                            break;
                        // Every type other than DTInt and DTDouble is declared as STRING; a null
                        // type throws NullPointerException at the switch.
                        default:
                            parameters.AddAttribute("FIELDTYPE" + fieldid, "STRING");
                            break;
                    }
                    fieldid++;
                }

                Boolean result = datasource.CreateDataSet(parameters);
                if (!result) {

                } else {
                    // Opened by the same name that was set under KEYS_MEMORYDATASET_NAME.
                    dataSet = datasource.OpenDataSet(name);
                }
            }
        }

        return dataSet;
    }

    /**
     * Plain pair of field name and type; Create reads both fields.
     */
    public static class FieldDefine {
        public String fieldName;
        public Data.DataType fieldDataType;

        public FieldDefine(String fieldName, Data.DataType fieldDataType) {
            this.fieldName = fieldName;
            this.fieldDataType = fieldDataType;
        }
    }
}
