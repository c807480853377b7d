/*
 * Checks how FeedItemAdapter, as a Gson type adapter factory, picks the FeedItem subclass from the
 * "__type" field. It also checks how particular items treat their data: a message rewrites its
 * action address, and care-everywhere payer info shows only when both parts are present.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedItemAdapterTest {

    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new FeedItemAdapter()).create();

    private FeedItem read(String json) {
        return gson.fromJson(json, FeedItem.class);
    }

    @Test
    public void eachItemIsReadAsTheKindItsTypeNames() {
        // The suffix after the colon does not affect matching: "MessageFeedItem:2" still gives
        // MessageFeedItem.
        assertSame(MessageFeedItem.class, read("{\"__type\":\"MessageFeedItem:2\"}").getClass());
        // An unknown type falls back to the default type, and with neither to a plain item.
        assertSame(PersonFeedItem.class, read("{\"__type\":\"NewKindOfItem:1\",\"DefaultType\":\"PersonFeedItem\"}").getClass());
        assertSame(FeedItem.class, read("{\"__type\":\"NewKindOfItem:1\"}").getClass());
        // With no "__type" at all, the base class is used.
        assertSame(FeedItem.class, read("{}").getClass());
    }

    @Test
    public void aMessageOpensItsLegacyDetailPage() {
        FeedItem item = read("{\"__type\":\"MessageFeedItem\",\"PrimaryAction\":"
                + "{\"Uri\":\"epichttp://Messaging/Review?id=7\",\"DisplayText\":\"Read\",\"Type\":\"1\"}}");

        Action action = item.getPrimaryAction();
        // The Messaging/Review address becomes legacymessagedetail and keeps its query id=7. The
        // display text and the REDIRECT type are kept.
        assertEquals("epichttp://legacymessagedetail?id=7", action.getUri());
        assertEquals("Read", action.getDisplayText());
        assertSame(Action.ActionUriType.REDIRECT, action.getType());
        // The rewrite makes a new action each time, so a second read gives the same address.
        assertEquals(action.getUri(), item.getPrimaryAction().getUri());
        // Without a PrimaryAction there is nothing to rewrite, and the getter gives null.
        assertNull(read("{\"__type\":\"MessageFeedItem\"}").getPrimaryAction());
    }

    @Test
    public void aPayerIsShownOnlyWithBothItsNameAndLogo() {
        FeedItem withPayer = read("{\"__type\":\"TestResultFeedItem\",\"CareEverywhereInformation\":"
                + "{\"OrganizationID\":\"42\",\"PayerCvgName\":\"Health Plan\",\"PayerCvgLogoData\":[1,2,3]}}");
        FeedItem nameOnly = read("{\"__type\":\"TestResultFeedItem\",\"CareEverywhereInformation\":"
                + "{\"OrganizationID\":\"42\",\"PayerCvgName\":\"Health Plan\"}}");

        assertTrue(withPayer.getCareEverywhereInformation().shouldShowPayerInfo());
        // The organization id is read from the nested CareEverywhereInformation object.
        assertEquals("42", ((TestResultFeedItem) withPayer).getOrganization().getOrganizationID());
        // A name without logo data is not enough to show the payer.
        assertEquals(false, nameOnly.getCareEverywhereInformation().shouldShowPayerInfo());
    }
}
