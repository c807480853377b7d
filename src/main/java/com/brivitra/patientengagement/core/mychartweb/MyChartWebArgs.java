/*
 * Collects what a web page launch needs, so it can be passed between Android components as a
 * Parcelable. That is the user, patient and optional encounter contexts, a mode string, a
 * parameter list, organization info and an optional print title. The shorter constructors fill in
 * a null encounter and/or a new empty PEOrganizationInfo, and all of them funnel into the
 * six-argument one. The parcel constructor must read fields in the exact order writeToParcel
 * writes them.
 */
package com.brivitra.patientengagement.core.mychartweb;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.UserContext;

import java.util.ArrayList;
import java.util.List;

public class MyChartWebArgs implements Parcelable
{
    public final UserContext userContext;
    public final PatientContext patientContext;
    public final EncounterContext encounterContext;
    public final String mode;
    public final List<Parameter> parameters;
    public final PEOrganizationInfo organization;
    /**
     * The only field that can be reassigned after construction. It is set through
     * setOverridePrintTitle and carried through parcelling.
     */
    public String overridePrintTitle = null;

    public static final Parcelable.Creator<MyChartWebArgs> CREATOR = new Parcelable.Creator<MyChartWebArgs>()
    {
        public MyChartWebArgs createFromParcel(final Parcel source)
        {
            return new MyChartWebArgs(source);
        }

        public MyChartWebArgs[] newArray(final int size)
        {
            return new MyChartWebArgs[size];
        }
    };

    /**
     * Uses no encounter and a new default organization.
     */
    public MyChartWebArgs(UserContext userContext, PatientContext patientContext, String mode, List<Parameter> parameters)
    {
        this(userContext, patientContext, null, mode, parameters, new PEOrganizationInfo());
    }

    /**
     * Keeps the given encounter but still uses a new default organization.
     */
    public MyChartWebArgs(UserContext userContext, PatientContext patientContext, EncounterContext encounterContext, String mode, List<Parameter> parameters)
    {
        this(userContext, patientContext, encounterContext, mode, parameters, new PEOrganizationInfo());
    }

    /**
     * Uses no encounter but keeps the caller's organization.
     */
    public MyChartWebArgs(UserContext userContext, PatientContext patientContext, String mode, List<Parameter> parameters,
                          PEOrganizationInfo organization)
    {
        this(userContext, patientContext, null, mode, parameters, organization);
    }

    public MyChartWebArgs(UserContext userContext, PatientContext patientContext, EncounterContext encounterContext, String mode, List<Parameter> parameters,
                          PEOrganizationInfo organization)
    {
        this.userContext = userContext;
        this.patientContext = patientContext;
        this.encounterContext = encounterContext;
        this.mode = mode;
        // A null parameter list is swapped for an empty ArrayList, so addParameter and
        // writeToParcel never meet null. A non-null list is kept by reference, not copied.
        if (null != parameters)
        {
            this.parameters = parameters;
        }
        else
        {
            this.parameters = new ArrayList<>();
        }
        this.organization = organization;
    }

    /**
     * The read order here matches writeToParcel: three contexts, mode, print title, parameters,
     * organization.
     */
    public MyChartWebArgs(Parcel in)
    {
        userContext = in.readParcelable(UserContext.class.getClassLoader());
        patientContext = in.readParcelable(PatientContext.class.getClassLoader());
        encounterContext = in.readParcelable(EncounterContext.class.getClassLoader());
        mode = in.readString();
        overridePrintTitle = in.readString();
        ArrayList<Parameter> parameters = new ArrayList<>();
        // Parameter.CREATOR rebuilds each entry. Either branch below leaves a non-null, modifiable
        // list.
        in.readTypedList(parameters, Parameter.CREATOR);
        if (!parameters.isEmpty())
        {
            this.parameters = parameters;
        }
        else
        {
            this.parameters = new ArrayList<>();
        }
        // Comes back null if a null organization was passed to the six-argument constructor and
        // then parceled.
        organization = in.readParcelable(PEOrganizationInfo.class.getClassLoader());
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Adds to the stored list itself, so a list given to the constructor grows too. If that list
     * was unmodifiable, this call throws.
     */
    public void addParameter(Parameter parameter)
    {
        this.parameters.add(parameter);
    }

    public EncounterContext getEncounterContext()
    {
        return encounterContext;
    }

    public String getMode()
    {
        return mode;
    }

    public PEOrganizationInfo getOrganization()
    {
        return organization;
    }

    public String getOverridePrintTitle()
    {
        return overridePrintTitle;
    }

    public List<Parameter> getParameters()
    {
        return parameters;
    }

    public PatientContext getPatientContext()
    {
        return patientContext;
    }

    public UserContext getUserContext()
    {
        return userContext;
    }

    public void setOverridePrintTitle(String overridePrintTitle)
    {
        this.overridePrintTitle = overridePrintTitle;
    }

    /**
     * Keep this order in step with the parcel constructor. A change on only one side shifts every
     * later field.
     */
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeParcelable(userContext, flags);
        dest.writeParcelable(patientContext, flags);
        dest.writeParcelable(encounterContext, flags);
        dest.writeString(mode);
        dest.writeString(overridePrintTitle);
        dest.writeTypedList(parameters);
        dest.writeParcelable(organization, flags);
    }
}
