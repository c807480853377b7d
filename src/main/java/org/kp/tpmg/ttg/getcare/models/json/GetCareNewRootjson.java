/*
 * Gson-bound node of a sectioned content tree: the annotated keys map JSON fields onto public
 * mutable fields, with children and elements holding nested item lists. The no-argument
 * constructor passes all nulls and a full mask through the masked constructor into the
 * seven-argument one, so a new instance starts from defaults before any JSON values are written
 * over them.
 */
package org.kp.tpmg.ttg.getcare.models.json;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class GetCareNewRootjson {

    @SerializedName("children")
    public List<ChildrenItem> children;

    @SerializedName("elements")
    public List<ElementsItem> elements;

    @SerializedName("name")
    public String name;

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("section_order")
    public String sectionOrder;

    @SerializedName("section_type")
    public String sectionType;

    public final List<ChildrenItem> getChildren() {
        return children;
    }

    public final void setChildren(List<ChildrenItem> children) {
        this.children = children;
    }

    public final List<ElementsItem> getElements() {
        return elements;
    }

    public final void setElements(List<ElementsItem> elements) {
        this.elements = elements;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getSectionOrder() {
        return sectionOrder;
    }

    public final void setSectionOrder(String sectionOrder) {
        this.sectionOrder = sectionOrder;
    }

    public final String getSectionType() {
        return sectionType;
    }

    public final void setSectionType(String sectionType) {
        this.sectionType = sectionType;
    }

    /**
     * Parameters start with sectionType, unlike the field declarations, so positional callers must
     * follow this order.
     */
    public GetCareNewRootjson(String sectionType, List<ChildrenItem> children, List<ElementsItem> elements, String name, String id, String title, String sectionOrder) {
        super();
        this.sectionType = sectionType;
        this.children = children;
        this.elements = elements;
        this.name = name;
        this.id = id;
        this.title = title;
        this.sectionOrder = sectionOrder;
    }

    // Replaces the arguments whose bit is set in the mask with their default values.
    public GetCareNewRootjson(String sectionType, List children, List elements, String name, String id, String title, String sectionOrder, int mask, DefaultConstructorMarker marker) {
        // Bits map to parameters in order: 1 sectionType, 2 children, 4 elements, 8 name, 16 id,
        // 32 title, 64 sectionOrder; strings default to an empty string, elements to an empty list
        // and children to null.
        this((mask & 1) != 0 ? "" : sectionType, (mask & 2) != 0 ? null : children, (mask & 4) != 0 ? CollectionsKt.emptyList() : elements,
                (mask & 8) != 0 ? "" : name, (mask & 16) != 0 ? "" : id, (mask & 32) != 0 ? "" : title, (mask & 64) != 0 ? "" : sectionOrder);
    }

    public GetCareNewRootjson() {
        // 127 is all seven bits, so every field is defaulted: five empty strings, an empty
        // elements list and null children.
        this(null, null, null, null, null, null, null, 127, null);
    }
}
