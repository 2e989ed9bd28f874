/*
 * Background job that registers the user to bid in one auction. Unless the request only validates
 * the account, onRun pushes customer data, the shipping choice or address, the billing address and
 * the payment fields to the API, then calls registerForAuction and posts a success event. Any
 * exception, including an error response turned into a Throwable, ends in shouldReRunOnThrowable,
 * which posts a failure event and never asks for a retry.
 */
package app.registration;

import android.content.Context;
import android.text.TextUtils;

import com.fentazo.auctions.automation.JobBuilder;
import com.fentazo.auctions.event.AuctionRegistrationFailedEvent;
import com.fentazo.auctions.event.AuctionRegistrationSuccessEvent;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiServiceAdapter;
import com.fentazo.auctions.svc.err.PostalCodeException;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.AddressEntry;
import com.fentazo.auctions.svc.node.AuctionRegistrationRequest;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.svc.node.GenericServerResponse;
import com.fentazo.auctions.svc.node.ItemEntry;
import com.fentazo.auctions.svc.node.RegisterToBidRequest;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.LogUtil;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import app.broadcast.UserController;

import de.greenrobot.event.EventBus;

import java.net.SocketTimeoutException;

public final class RegisterToBidJob extends BaseJob {

    public final AuctionRegistrationRequest request;
    /**
     * Both services come from the application instance at construction; transient keeps them out
     * of any serialized job state.
     */
    public final transient AuctionsApiServiceAdapter apiService =
            BaseApplication.getAppInstance().getApiService();

    public final transient UserController userController =
            BaseApplication.getAppInstance().getUserController();

    public RegisterToBidJob(AuctionRegistrationRequest request) {
        super(JobBuilder.createParams(1000, "register-to-bid"));
        this.request = request;
    }

    @Override
    public final void onAdded() {
    }

    @Override
    public final void onRun() throws Throwable {
        LogUtil.LOGD("e", "onRun()");
        RegisterToBidRequest requestBody = new RegisterToBidRequest();

        // A validate-only request skips all profile, address and payment calls and sends a body
        // with card_service and max_spendable set to null.
        if (!request.isAccountValidateRequest) {
            // Any failure here stops the job before registration is attempted.
            apiService.updateCustomerData(request.updateCustomerRequest);

            // Read from the shared user controller and dereferenced at once, so it must be loaded
            // before the job runs.
            CustomerDetailRecord customerDetailRecord = userController.customerDetailRecord;

            ItemEntry shippingAddress = customerDetailRecord.getShippingAddress();
            // A chosen shipping method replaces the address: no address call is made, and only the
            // method is sent.
            if (!android.text.TextUtils.isEmpty(request.shipping_method)) {
                requestBody.shipping_method = request.shipping_method;
            } else {
                // The address id comes from the shipping address entry, then from the record's
                // stored id; with neither, a new address is created and its id is saved on the
                // record.
                if (shippingAddress != null && !TextUtils.isEmpty(shippingAddress.getId())) {
                    apiService.updateUserAddress(shippingAddress.getId(), request.shippingAddress);
                } else {
                    if (!TextUtils.isEmpty(customerDetailRecord.getShippingAddressId())) {
                        apiService.updateUserAddress(customerDetailRecord.getShippingAddressId(),
                                request.shippingAddress);
                    } else {
                        customerDetailRecord.setShippingAddressId(
                                apiService.createUserAddress(request.shippingAddress).getResponse().getId());
                    }
                    // Called in all three address cases, after the update or create.
                    apiService.createShippingAddress(request.shippingAddress);
                }
                requestBody.shipping_method = null;
            }

            if (request.billingAddress != null)
                apiService.createBillingAddress(request.billingAddress);

            requestBody.credit_card_id = request.creditCardId;
            requestBody.max_spendable = request.spendingLimit;

            requestBody.pickup_location = request.pickup_location;
            requestBody.request_shipping_quote = request.request_shipping_quote;
            requestBody.payment_intent_id = request.payment_intent_id;

            // When customers may set their own limit, max_spendable from the request replaces the
            // spendingLimit copied above.
            if (DefaultBuildRules.getInstance().shouldAllowSpendingLimitToBeSetByCustomer()) {
                requestBody.max_spendable = request.max_spendable;
                requestBody.requested_max_spendable = request.requested_max_spendable;
                requestBody.is_pre_auth_skipped_by_user = request.is_pre_auth_skipped_by_user;
            }
        } else {
            requestBody.card_service = null;
            requestBody.max_spendable = null;
        }
        GenericServerResponse response = apiService.registerForAuction(
                request.auctionId, requestBody);

        // A null response counts as success; only a response that reports an error aborts, with
        // the error's text as the Throwable message.
        if (response != null) {
            if (response.hasError()) {
                throw new Throwable(response.getError().toString());
            }
        }

        EventBus.getDefault().post(new AuctionRegistrationSuccessEvent(request.auctionId));
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final boolean shouldReRunOnThrowable(Throwable throwable) {
        LogUtil.LOGE("e", throwable, "Failed to register for auction");
        if (request != null) {
            // A timeout is reported with the localized server IO message instead of its own text.
            if (throwable instanceof SocketTimeoutException) {
                Context context = BaseApplication.getAppInstance();
                String msg = context.getResources().getString(R.string.error_serverIOException);
                SocketTimeoutException exception = new SocketTimeoutException(msg);
                EventBus.getDefault().post(new AuctionRegistrationFailedEvent(exception, request.auctionId));
            } else {
                AddressEntry address = request.shippingAddress;
                // Postal code errors are converted using the shipping address country, but only
                // when an address is present.
                if (throwable instanceof PostalCodeException && address != null) {
                    throwable = Utils.getPostalCodeException(address.getCountryCode(), throwable);
                }
                EventBus.getDefault().post(new AuctionRegistrationFailedEvent(throwable, request.auctionId));
            }
        }
        // Always false, so the job is never rerun; with a null request, no failure event is
        // posted.
        return false;
    }
}
