/*
 * Defines an API descriptor named "Address.API" and a static requestAddress call that runs through
 * a GoogleApiClient. The descriptor pairs a shared client key with a builder that makes an
 * AddressClient from an Activity context, the account from the client settings and an int taken
 * from the options. requestAddress queues an AddressApiMethod on the client. Its doExecute
 * receives the AddressClient registered under the same key, forwards the request and request code,
 * and then sets a status result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.identity.intents.UserAddressRequest;

public final class AddressApi
{
  /**
   * Both API and every AddressApiMethod use this key, so executed calls are matched with clients
   * built by clientBuilder.
   */
  static final ApiResults.ClientKey<AddressClient> clientKey = new ApiResults.ClientKey<>();
  private static final ApiResults.ClientBuilder<AddressClient, AddressOptions> clientBuilder = new ApiResults.ClientBuilder<AddressClient, AddressOptions>()
  {
    @Override
    public int getPriority()
    {
      // Returns the largest int value.
      return 2147483647;
    }

    @Override
    public AddressClient buildClient(Context context, Looper looper, ClientSettings settings, AddressApi.AddressOptions options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener)
    {
      // The Activity cast below depends on this check passing.
      Preconditions.checkArgument(context instanceof Activity, "An Activity must be used for Address APIs");
      Object resolvedOptions = options;
      // Null options fall back to a default AddressOptions whose value is 0, so value is always
      // read from a non-null object.
      if (options == null)
        resolvedOptions = new AddressApi.AddressOptions();
      return new AddressClient((Activity)context, looper, callbacks, listener, settings.getAccount(), ((AddressApi.AddressOptions)resolvedOptions).value);
    }
  };
  public static final ApiResults<AddressOptions> API = new ApiResults<>("Address.API", clientBuilder, clientKey);

  public static void requestAddress(GoogleApiClient client, final UserAddressRequest request, final int requestCode)
  {
    client.execute(new AddressApiMethod(client)
    {
      @Override
      protected void doExecute(AddressClient addressClient)
        throws RemoteException
      {
        addressClient.requestAddress(request, requestCode);
        // Reached only if requestAddress returns normally; a RemoteException leaves the result
        // unset here.
        setResult(Status.zzagC);
      }
    });
  }

  private static abstract class AddressApiMethod extends ApiCalls.ResultCallbackBase<Status, AddressClient>
  {
    public AddressApiMethod(GoogleApiClient client)
    {
      super(AddressApi.clientKey, client);
    }

    @Override
    public Status createFailedResult(Status status)
    {
      // A failure is reported with the given status itself, not wrapped or replaced.
      return status;
    }
  }

  public static final class AddressOptions
    implements ApiResults.ApiOptions.NotRequiredOptions
  {
    public final int value;

    public AddressOptions()
    {
      this.value = 0;
    }

    public AddressOptions(int value)
    {
      this.value = value;
    }
  }
}
