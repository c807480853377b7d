package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * This class handles the conversion of an inputted HMP object stream into the correct FeedItem subclass.  It makes use of the type information and default type information provided in the stream.
 */
public class FeedItemAdapter implements TypeAdapterFactory {
    private static final String TYPE_FIELD_NAME = "__type";
    private static final String DEFAULT_TYPE_FIELD_NAME = "DefaultType";

    @Override
    public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
        // Only FeedItem itself is handled here. Returning null for subclasses lets Gson use its
        // normal adapters for them, so the delegate lookups below don't loop back into this
        // factory.
        if(type.getRawType() != FeedItem.class) {
            return null;
        }

        return new TypeAdapter<R>() {
            // Writing is not supported. A non-null FeedItem produces no output, and nullSafe only
            // covers null values.
            @Override
            public void write(JsonWriter out, R value) {
            }

            @Override
            public R read(JsonReader in) {
                JsonElement jsonItem = Streams.parse(in);
                // Both type fields are taken out of the tree before delegating, so the chosen
                // subclass adapter never sees them as data.
                JsonElement typeElement = jsonItem.getAsJsonObject().remove(TYPE_FIELD_NAME);
                JsonElement defaultTypeElement = jsonItem.getAsJsonObject().remove(DEFAULT_TYPE_FIELD_NAME);

                String type = null;
                if (typeElement != null && !typeElement.isJsonNull()) {
                    type = typeElement.getAsString();
                }

                String defaultType = null;
                if (defaultTypeElement != null && !defaultTypeElement.isJsonNull()) {
                    defaultType = defaultTypeElement.getAsString();
                }

                TypeAdapter<R> typeSpecificAdapter = null;
                if (!StringUtils2.isNullOrWhiteSpace(type)) {
                    // Only the text before the first colon names the class, e.g.
                    // "MessageFeedItem:2" picks MessageFeedItem. A value of just ":" splits to an
                    // empty array, hence the length check.
                    String[] typeParts = type.split(":");
                    if (typeParts.length > 0) {
                        String typeName = typeParts[0];
                        try {
                            // The name is resolved inside FeedItem's package, so only classes in
                            // this package can be chosen.
                            Class typeClass = Class.forName(FeedItem.class.getPackage().getName() + "." + typeName);
                            typeSpecificAdapter = (TypeAdapter<R>) gson.getDelegateAdapter(FeedItemAdapter.this, TypeToken.get(typeClass));
                        } catch (ClassNotFoundException e) {
                            // Class is not found, have default type attempt to handle it instead
                        }
                    }
                }

                // DefaultType is consulted only when __type is missing, blank or names no class in
                // this package.
                if (typeSpecificAdapter == null && !StringUtils2.isNullOrWhiteSpace(defaultType)) {
                    try {
                        Class defaultTypeClass = Class.forName(FeedItem.class.getPackage().getName() + "." + defaultType);
                        typeSpecificAdapter = (TypeAdapter<R>) gson.getDelegateAdapter(FeedItemAdapter.this, TypeToken.get(defaultTypeClass));
                    } catch (ClassNotFoundException e) {
                        // Default class isn't found either, so the generic FeedItem adapter is used below
                    }
                }

                // Use the specific type we found, or if there isn't one, use the generic FeedItem type
                R returnValue = (typeSpecificAdapter != null) ? typeSpecificAdapter.fromJsonTree(jsonItem) : (R) gson.getDelegateAdapter(FeedItemAdapter.this, TypeToken.get(FeedItem.class)).fromJsonTree(jsonItem);

                return returnValue;
            }
        }.nullSafe();
    }
}
