/*
 * Names the slots of the component registry. A component registers its API object under one of
 * these keys, and callers look it up by the same key together with the interface they expect. Each
 * key holds at most one API, because registering a key again replaces the earlier one.
 */
package com.brivitra.patientengagement.core.component

/**
 * The key each component API is registered under.
 */
enum class ComponentAPIKey {
    Application,
    Appointment,
    Authentication,
    Billing,
    CareTeam,
    Checklist,
    ContinuingCare,
    DeepLinkManager,
    Education,
    FriendsAndFamilyUpdates,
    HappeningSoon,
    HappyTogether,
    HappyTogetherOrgPopup,
    HealthSummaryBridging,
    HomePage,
    InfectionControl,
    Medications,
    MedicationsBridging,
    Messages,
    MyChartNow,
    MyChartRef,
    MyDocuments,
    NativeMessages,
    Onboarding,
    PreventiveCare,
    ProblemList,
    Questionnaires,
    QuestionnairesBridging,
    Requests,
    ShareEverywhere,
    TestResultDetail,
    TestResults,
    ToDo,
    TrackMyHealth,
    UpcomingOrders,
    Visits,
    WorkflowStep
}
