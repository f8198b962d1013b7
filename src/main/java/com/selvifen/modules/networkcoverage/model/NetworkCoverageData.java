/*
 * Holds one coverage answer as Gson fills it from the keys is5g, is4g, is2g and asseturl, and
 * passes it between screens as a Parcelable. The three flags cross the parcel as one byte each and
 * the URL as a string, in the same order on both sides. Gson runs the no-argument constructor
 * first, so absent keys leave the flags false and the URL empty.
 */
package com.selvifen.modules.networkcoverage.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The network coverage at a location (getNetworkCoverage): whether 5G, 4G and 2G reach it, and the
 * KMZ file of the coverage layer that the map page draws.
 */
public class NetworkCoverageData implements Parcelable
{
    @SerializedName("is5g")
    private boolean mIs5GNetwork;
    @SerializedName("is4g")
    private boolean mIs4GNetwork;
    @SerializedName("is2g")
    private boolean mIs2GNetwork;
    @SerializedName("asseturl")
    private String mAssetUrl = "";

    public NetworkCoverageData()
    {
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them, where a non-zero byte means
     * true; swapping two reads would silently swap the flags.
     */
    protected NetworkCoverageData(Parcel aIn)
    {
        mIs5GNetwork = aIn.readByte() != 0;
        mIs4GNetwork = aIn.readByte() != 0;
        mIs2GNetwork = aIn.readByte() != 0;
        mAssetUrl = aIn.readString();
    }

    public boolean is5GNetwork()
    {
        return mIs5GNetwork;
    }

    public boolean is4GNetwork()
    {
        return mIs4GNetwork;
    }

    public boolean is2GNetwork()
    {
        return mIs2GNetwork;
    }

    /** The layer's KMZ URL; empty when there is none. */
    public String getAssetUrl()
    {
        return mAssetUrl == null ? "" : mAssetUrl;
    }

    @Override
    public void writeToParcel(Parcel aDest, int aFlags)
    {
        aDest.writeByte((byte) (mIs5GNetwork ? 1 : 0));
        aDest.writeByte((byte) (mIs4GNetwork ? 1 : 0));
        aDest.writeByte((byte) (mIs2GNetwork ? 1 : 0));
        // Writing through getAssetUrl means a null URL travels as an empty string, so a parcelled
        // copy never holds null here.
        aDest.writeString(getAssetUrl());
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<NetworkCoverageData> CREATOR = new Creator<NetworkCoverageData>()
    {
        @Override
        public NetworkCoverageData createFromParcel(Parcel aIn)
        {
            return new NetworkCoverageData(aIn);
        }

        @Override
        public NetworkCoverageData[] newArray(int aSize)
        {
            return new NetworkCoverageData[aSize];
        }
    };
}
