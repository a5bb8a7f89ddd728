/*
 * Defines the message types that parts of the app hand to one another, each as a static nested
 * class whose public fields are filled once by its constructor and stay writable afterwards. Most
 * success types carry either a parsed bean from vc.cn.bean or a raw String, and many have a
 * matching error type that extends AmayaError and forwards a numeric code and a message to it.
 * Some types declare no fields at all, so the class itself is the whole message. A few types
 * extend AmayaEvent itself, which makes them instances of the outer type as well. Nothing here
 * holds shared state or needs calls in any particular order; each object is built and then read.
 */
package vc.cn.model;

import android.graphics.Bitmap;

import com.easemob.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import vc.cn.bean.ActiveBean;
import vc.cn.bean.ChatItem;
import vc.cn.bean.CollectionBean;
import vc.cn.bean.CommonInvestorsBean;
import vc.cn.bean.CouponBean;
import vc.cn.bean.EventSubjects;
import vc.cn.bean.EventSubjectsSearch;
import vc.cn.bean.FollowAddBean;
import vc.cn.bean.Investor;
import vc.cn.bean.InvestorDetails;
import vc.cn.bean.LoginResultBean;
import vc.cn.bean.MeetBean;
import vc.cn.bean.Mine;
import vc.cn.bean.NewInvestorsBean;
import vc.cn.bean.OpinionBean;
import vc.cn.bean.SingleMeet;
import vc.cn.bean.StartupDetails;
import vc.cn.bean.StartupSearchBean;
import vc.cn.bean.VisitorsBean;
import vc.cn.util.CustomDate;

/**
 * The outer class declares no fields and no constructor, so Java gives it a public no-argument
 * one; the nested subclasses that extend AmayaEvent rely on that implicit super() call, and adding
 * a constructor with parameters here would stop them compiling.
 */
public class AmayaEvent {

    /**
     * The constructor takes alert_m before error, the reverse of the field order above, and both
     * are Strings, so swapped arguments compile silently; new AlertMessage("x", "y") puts "x" in
     * alert_m and "y" in error.
     */
    public static class AlertMessage {
        public String error;
        public String alert_m;

        public AlertMessage(String alert_m, String error) {
            this.alert_m = alert_m;
            this.error = error;
        }
    }

    /**
     * No fields: a receiver can tell this message apart only by its class.
     */
    public static class QuitHXEvent {}

    /**
     * Wraps one ActiveBean. The constructor keeps the reference it is given without checking it,
     * so null is stored as is.
     */
    public static class ActiveEvent {

        public ActiveEvent(ActiveBean dataEntity) {
            this.dataEntity = dataEntity;
        }

        public ActiveBean dataEntity;
    }


    /**
     * Keeps no state of its own; the code and text go unchanged to the AmayaError constructor.
     */
    public static class ActiveError extends AmayaError {


        public ActiveError(int errCode, String error) {
            super(errCode, error);
        }

    }

    /**
     * Carries Mine.DataEntity, the same payload type that ConsultingEvent carries, so a handler
     * has to tell the two apart by class and not by payload.
     */
    public static class MineEvent {

        public Mine.DataEntity mine;

        public MineEvent(Mine.DataEntity data) {
            this.mine = data;
        }
    }

    /**
     * Error counterpart of MineEvent; it only forwards code and message to AmayaError.
     */
    public static class MineError extends AmayaError {

        public MineError(int errCode, String error) {
            super(errCode, error);
        }

    }

    /**
     * Holds the parsed OpinionBean entity, while LoadMoreOpinionEvent below carries a bare String,
     * so code that handles both has to read two different payload forms.
     */
    public static class OpinionEvent {

        public OpinionBean.DataEntity opinion;

        public OpinionEvent(OpinionBean.DataEntity data) {
            this.opinion = data;
        }
    }

    public static class OpinionError extends AmayaError {

        public OpinionError(int errCode, String error) {
            super(errCode, error);
        }

    }

    /**
     * The payload is a String rather than a bean; whatever reads it has to interpret the text
     * itself.
     */
    public static class LoadMoreOpinionEvent {
        public String data;

        public LoadMoreOpinionEvent(String data) {
            this.data = data;
        }
    }

    public static class LoadMoreOpinionError extends AmayaError {

        public LoadMoreOpinionError(int errCode, String error) {
            super(errCode, error);
        }

    }


    /**
     * Carries its result as one String field, the same shape used by several other String-data
     * events in this class.
     */
    public static class IndustryInvestorEvent {

        public String data;

        public IndustryInvestorEvent(String data) {
            this.data = data;
        }
    }

    /**
     * Error counterpart of IndustryInvestorEvent, forwarding code and message to AmayaError.
     */
    public static class IndustryInvestorError extends AmayaError {


        public IndustryInvestorError(int errCode, String error) {
            super(errCode, error);
        }

    }

    /**
     * Carries a String, while NewPartFragmentEvent and PayInvestorEvent carry a
     * CommonInvestorsBean object, so the same subject reaches receivers in two forms.
     */
    public static class CommonInvestorsEvent {

        public String data;

        public CommonInvestorsEvent(String data) {
            this.data = data;
        }
    }

    public static class CommonInvestorsError extends AmayaError {


        public CommonInvestorsError(int errCode, String error) {
            super(errCode, error);
        }

    }

    /**
     * Coupon result as a single String field.
     */
    public static class CouponEvent {

        public String data;

        public CouponEvent(String data) {
            this.data = data;
        }
    }

    /**
     * Every price field is a String and only coupon_id is an int, so any arithmetic on prices
     * needs the consumer to parse them first.
     */
    public static class CouponAmountEvent {

        public String face_price, face_price_text, min_cost_price, activity_type;
        public int coupon_id;

        /**
         * Argument order is face_price, face_price_text, activity_type, min_cost_price, which
         * differs from the field declaration; new CouponAmountEvent("10", "10 off", "1", "50", 3)
         * stores "1" in activity_type and "50" in min_cost_price, and swapping them would still
         * compile.
         */
        public CouponAmountEvent(String face_price, String face_price_text, String activity_type, String min_cost_price,
                int coupon_id) {
            this.face_price = face_price;
            this.face_price_text = face_price_text;
            this.min_cost_price = min_cost_price;
            this.activity_type = activity_type;
            this.coupon_id = coupon_id;
        }
    }

    public static class CouponError extends AmayaError {

        public CouponError(int errCode, String error) {
            super(errCode, error);
        }

    }

    /**
     * The list reference is stored, not copied, so changes the caller makes to the list after
     * construction are visible through couponBeen.
     */
    public static class CouponListEvent {

        public List<CouponBean> couponBeen;

        public CouponListEvent(List<CouponBean> couponBeen) {
            this.couponBeen = couponBeen;
        }
    }

    /**
     * Pairs a startup detail entity with an identify String; StartUpDetailsEvent carries the same
     * entity type without that String.
     */
    public static class ProgramTopEvent {

        public StartupDetails.DataEntity data;
        public String identify;

        public ProgramTopEvent(StartupDetails.DataEntity data, String identify) {
            this.data = data;
            this.identify = identify;
        }
    }

    /**
     * The amount is held as a String (field spelled amout) alongside an int unit; UnitEvent
     * further down carries the unit on its own.
     */
    public static class AmountEvent {

        public String amout;
        public int unit;

        public AmountEvent(String amout, int unit) {
            this.amout = amout;
            this.unit = unit;
        }
    }

    /**
     * Single-String event; ProgramProfileEvent and ProfileEvent have the same shape and differ
     * only by class.
     */
    public static class ProgramNameEvent {

        public String name;

        public ProgramNameEvent(String name) {
            this.name = name;
        }
    }

    public static class ProgramProfileEvent {

        public String profile;

        public ProgramProfileEvent(String profile) {
            this.profile = profile;
        }
    }

    /**
     * Elements are boxed Integers, so a null entry is allowed in the list and would throw
     * NullPointerException only when unboxed to int.
     */
    public static class FollowAddEvent {

        public List<Integer> idLists;

        public FollowAddEvent(List<Integer> idLists) {
            this.idLists = idLists;
        }
    }

    /**
     * Carries one user entity from FollowAddBean's nested DataEntity.
     */
    public static class FollowEvent {

        public FollowAddBean.DataEntity.UsersEntity dataEntity;

        public FollowEvent(FollowAddBean.DataEntity.UsersEntity data){
            this.dataEntity = data;
        }
    }

    /**
     * Pairs an investor user entity with a primitive investor_id, so the id can never be null
     * here.
     */
    public static class OriginFragmentEvent {

        public InvestorDetails.DataEntity.UserEntity data;
        public int investor_id;

        public OriginFragmentEvent(InvestorDetails.DataEntity.UserEntity data, int investor_id) {
            this.data = data;
            this.investor_id = investor_id;
        }
    }

    /**
     * Same two-field pattern as OriginFragmentEvent, but with a whole CommonInvestorsBean as the
     * data.
     */
    public static class NewPartFragmentEvent {

        public CommonInvestorsBean data;
        public int investor_id;

        public NewPartFragmentEvent(CommonInvestorsBean data, int investor_id) {
            this.data = data;
            this.investor_id = investor_id;
        }
    }

    /**
     * Third variant of the data-plus-investor_id pattern, holding the inner entity of
     * NewInvestorsBean.
     */
    public static class PartFragmentEvent {

        public NewInvestorsBean.DataEntity.InnerDataEntity data;
        public int investor_id;

        public PartFragmentEvent(NewInvestorsBean.DataEntity.InnerDataEntity data, int investor_id) {
            this.data = data;
            this.investor_id = investor_id;
        }
    }

    /**
     * The constructor takes isFollow first and user_id second, the reverse of the field order;
     * user_id is a boxed Integer, so null is accepted and fails only when unboxed.
     */
    public static class CancelFollowEvent {

        public Integer user_id;
        public boolean isFollow;

        public CancelFollowEvent(boolean isFollow, Integer user_id) {
            this.user_id = user_id;
            this.isFollow = isFollow;
        }
    }

    /**
     * Same fields and constructor order as CancelFollowEvent; only the class separates the two
     * messages.
     */
    public static class ReFollowEvent {

        public Integer user_id;
        public boolean isFollow;

        public ReFollowEvent(boolean isFollow, Integer user_id) {
            this.user_id = user_id;
            this.isFollow = isFollow;
        }
    }

    public static class FollowCountsEvent {

        public int count;

        public FollowCountsEvent(int count) {
            this.count = count;
        }
    }

    /**
     * Keeps the caller's map reference, so entries added or removed later by the caller show up in
     * mapContent.
     */
    public static class MeetContentEvent {

        public Map<String, String> mapContent;

        public MeetContentEvent(Map<String, String> map) {
            this.mapContent = map;
        }
    }

    public static class ToogleEvent {

        public boolean is_public;

        public ToogleEvent(boolean is_public) {
            this.is_public = is_public;
        }
    }

    /**
     * Despite the name, the payload is an int named size rather than a boolean.
     */
    public static class IsPublicEvent {

        public int size;

        public IsPublicEvent(int size) {
            this.size = size;
        }
    }

    /**
     * Carries one work-experience entry nested inside Mine.DataEntity.
     */
    public static class JobEvent {

        public Mine.DataEntity.WorkExperiencesEntity work;

        public JobEvent(Mine.DataEntity.WorkExperiencesEntity workExperiencesEntity) {
            this.work = workExperiencesEntity;
        }
    }

    /**
     * id is a boxed Integer, so null can be carried; reading it into an int throws
     * NullPointerException in that case.
     */
    public static class CommentEvent {

        public Integer id;

        public CommentEvent(Integer id) {
            this.id = id;
        }
    }

    /**
     * Both star and position are boxed and nullable, unlike HasCollectionEvent, which carries star
     * as a primitive int.
     */
    public static class ProgramEvent {

        public Integer star;
        public Integer position;

        public ProgramEvent(Integer star, Integer position) {
            this.star = star;
            this.position = position;
        }
    }

    public static class MessageEvent {

        public boolean messageFlag;

        public MessageEvent(boolean flag) {
            this.messageFlag = flag;
        }
    }

    /**
     * The constructor argument named flag ends up in the field isAppoint.
     */
    public static class HeEvent {

        public boolean isAppoint;

        public HeEvent(boolean flag) {
            this.isAppoint = flag;
        }
    }

    /**
     * Same payload type as MineEvent; the class alone tells receivers which one they got.
     */
    public static class ConsultingEvent {

        public Mine.DataEntity data;

        public ConsultingEvent(Mine.DataEntity data) {
            this.data = data;
        }
    }

    public static class CommentWebEvent {

        public String commentWeb;

        public CommentWebEvent(String commentWeb) {
            this.commentWeb = commentWeb;
        }
    }

    public static class PayWayEvent {
        public String identify;

        public PayWayEvent(String identify) {
            this.identify = identify;
        }
    }

    public static class BindingSuccessEvent {
        public String phone;

        public BindingSuccessEvent(String phone) {
            this.phone = phone;
        }
    }


    public static class UnitEvent {
        public int unit;

        public UnitEvent(int unit) {
            this.unit = unit;
        }
    }

    public static class ProfileEvent {
        public String profile;

        public ProfileEvent(String profile) {
            this.profile = profile;
        }
    }

    /**
     * The message parameter is named errorMsg here, but it is forwarded to AmayaError the same way
     * as in the other error types.
     */
    public static class InfoEventError extends AmayaError {
        public InfoEventError(int errCode, String errorMsg) {
            super(errCode, errorMsg);
        }
    }

    public static class StartUpError extends AmayaError {
        public StartUpError(int errCode, String error) {
            super(errCode, error);
        }
    }

    public static class SubscriptionError extends AmayaError {
        public SubscriptionError(int errCode, String error) {
            super(errCode, error);
        }
    }

    public static class StartUpSearchError extends AmayaError {
        public StartUpSearchError(int errCode, String error) {
            super(errCode, error);
        }
    }

    public static class InvestorError extends AmayaError {
        public InvestorError(int errCode, String error) {
            super(errCode, error);
        }
    }

    public static class VersionCheckError extends AmayaError {
        public VersionCheckError(boolean fromAbout, int errCode, String errorMsg) {
            super(errCode, errorMsg);
        }
    }

    /**
     * Holds a startup list and a banner list side by side; SubscriptionEvent below has exactly the
     * same fields and types.
     */
    public static class StartUpEvent {
        public StartUpEvent(List<vc.cn.bean.Startup> data, List<EventSubjects> banners) {
            this.data = data;
            this.banners = banners;
        }

        public List<vc.cn.bean.Startup> data;
        public List<EventSubjects> banners;
    }

    /**
     * Structurally identical to StartUpEvent, so a handler for one will not receive the other
     * unless it is registered for this class too.
     */
    public static class SubscriptionEvent {
        public SubscriptionEvent(List<vc.cn.bean.Startup> data, List<EventSubjects> banners) {
            this.data = data;
            this.banners = banners;
        }

        public List<vc.cn.bean.Startup> data;
        public List<EventSubjects> banners;
    }

    /**
     * Search variant whose two lists use the search-specific element types StartupSearchBean and
     * EventSubjectsSearch.
     */
    public static class StartUpSearchEvent {
        public StartUpSearchEvent(List<StartupSearchBean> data, List<EventSubjectsSearch> banners) {
            this.data = data;
            this.banners = banners;
        }

        public List<StartupSearchBean> data;
        public List<EventSubjectsSearch> banners;
    }

    /**
     * Pairs the investor list with a separate tip String; both are stored as given, including
     * null.
     */
    public static class InvestorEvent {
        public InvestorEvent(List<Investor> data, String tip) {
            this.data = data;
            this.tip = tip;
        }

        public List<Investor> data;
        public String tip;
    }


    public static class StartUpDetailsEvent {

        public StartUpDetailsEvent(StartupDetails.DataEntity dataEntity) {
            this.dataEntity = dataEntity;
        }

        public StartupDetails.DataEntity dataEntity;
    }

    public static class StartUpDetailsError extends AmayaError {
        public StartUpDetailsError(int errCode, String error) {
            super(errCode, error);
        }
    }


    /**
     * The fields are declared after the constructor here; Java does not care about member order,
     * so this works the same as the other events.
     */
    public static class MoreCommentEvent {
        public MoreCommentEvent(String data) {
            this.data = data;
        }

        public String data;
    }


    /**
     * Extends AmayaEvent, so its constructor first runs the outer class's implicit no-argument
     * constructor; it has the same three String fields as InvitedCommentsEvent, and those three
     * Strings are easy to pass in the wrong order.
     */
    public static class IHandleFragmentvent extends AmayaEvent {
        public IHandleFragmentvent(String inviteCommentContent, String commentContent, String evaluateDesc) {
            this.inviteCommentContent = inviteCommentContent;
            this.commentContent = commentContent;
            this.evaluateDesc = evaluateDesc;
        }

        public String inviteCommentContent;
        public String commentContent;
        public String evaluateDesc;
    }

    /**
     * Marker with no payload.
     */
    public static class AlertEvaluteDialogEvent {
    }

    /**
     * Result of an evaluation check, carried as a String.
     */
    public static class CheckEvaluateEvent {
        public CheckEvaluateEvent(String data) {
            this.data = data;
        }

        public String data;
    }

    public static class CheckEvaluateError extends AmayaError {
        public CheckEvaluateError(int code, String msg) {
            super(code, msg);
        }
    }

    /**
     * Carries a String result, while CouponCodeEvent below carries the code itself in a field
     * named couponCode.
     */
    public static class ResponseCouponCodeEvent {
        public ResponseCouponCodeEvent(String data) {
            this.data = data;
        }

        public String data;
    }

    public static class ResponseCouponCodeError extends AmayaError {
        public ResponseCouponCodeError(int code, String msg) {
            super(code, msg);
        }
    }

    public static class CouponCodeEvent {
        public CouponCodeEvent(String couponCode) {
            this.couponCode = couponCode;
        }

        public String couponCode;
    }

    /**
     * Marker type; CrowdsListEvent and InvestorsListEvent carry nothing but their class.
     */
    public static class CrowdsListEvent {
    }

    public static class InvestorsListEvent {
    }

    /**
     * Nothing checks that position lies inside photos; position 3 with a two-element list is
     * stored without complaint, and photos is kept by reference.
     */
    public static class ProgramFrameEvent {

        public ProgramFrameEvent(List<String> photos, int position) {
            this.photos = photos;
            this.position = position;
        }

        public List<String> photos;
        public int position;
    }

    /**
     * Both values are primitive ints, so they default to nothing and are always the values passed
     * in.
     */
    public static class HasCollectionEvent {
        public HasCollectionEvent(int star, int count) {
            this.star = star;
            this.count = count;
        }

        public int star;
        public int count;
    }

    /**
     * Field-less marker, like RequestMeetingEvent below.
     */
    public static class ApplyLookEvent {

    }

    public static class SearchEvent {
        public SearchEvent(String content) {
            this.content = content;
        }

        public String content;
    }

    public static class RequestMeetingEvent {

    }

    /**
     * Single boolean saying whether something is shown.
     */
    public static class VisibleCommentEvent {
        public boolean isShow;

        public VisibleCommentEvent(boolean isShow) {
            this.isShow = isShow;
        }
    }

    /**
     * Carries one comment entity nested inside StartupDetails.DataEntity.
     */
    public static class CommentNewEvent {

        public StartupDetails.DataEntity.CommentsEntity commentsEntity;

        public CommentNewEvent(StartupDetails.DataEntity.CommentsEntity bean) {
            this.commentsEntity = bean;
        }
    }

    /**
     * One of the String-payload events that also extend AmayaEvent; PositionError below is its
     * error counterpart.
     */
    public static class PositionEvent extends AmayaEvent {

        public String data;

        public PositionEvent(String data) {
            this.data = data;
        }
    }

    /**
     * Carries the whole CommonInvestorsBean by reference.
     */
    public static class PayInvestorEvent {
        public CommonInvestorsBean bean;

        public PayInvestorEvent(CommonInvestorsBean bean) {
            this.bean = bean;
        }
    }

    public static class PositionError extends AmayaError {
        public PositionError(int code, String msg) {
            super(code, msg);
        }
    }

    /**
     * The field uses the raw Class type, so a Class of any kind is accepted; comparing two Class
     * objects with == tests identity, which for classes from the same loader means the same type.
     */
    public static class CompareClassEvent {
        public Class from;

        public CompareClassEvent(Class from) {
            this.from = from;
        }
    }

    /**
     * Marker with no payload.
     */
    public static class FocusEvent {

    }

    /**
     * Extends AmayaEvent and holds a String; BpSuccessEvent further down also carries an email
     * String but does not extend AmayaEvent.
     */
    public static class BpEmailEvent extends AmayaEvent {

        public String data;


        public BpEmailEvent(String data) {
            this.data = data;
        }
    }

    public static class EmailEvent extends AmayaEvent {

        public String data;


        public EmailEvent(String data) {
            this.data = data;
        }
    }

    public static class EmailError extends AmayaError {
        public EmailError(int code, String msg) {
            super(code, msg);
        }
    }

    /**
     * The constructor takes industry, location, round, not the field order location, industry,
     * round; new InvestFilterEvent("a", "b", "c") sets industry "a", location "b", round "c", and
     * StartupFilterEvent uses the same argument order.
     */
    public static class InvestFilterEvent {
        public String location, industry, round;

        public InvestFilterEvent(String industry, String location, String round) {
            this.location = location;
            this.industry = industry;
            this.round = round;
        }
    }

    /**
     * Same three filter Strings and the same constructor order as InvestFilterEvent, so both are
     * built with industry first.
     */
    public static class StartupFilterEvent {

        public String industry, round, location;

        public StartupFilterEvent(String industry, String location, String round) {
            this.industry = industry;
            this.round = round;
            this.location = location;
        }
    }

    /**
     * Search results are carried as one String.
     */
    public static class InvestorSearchEvent {
        public InvestorSearchEvent(String data) {
            this.data = data;
        }

        public String data;
    }

    public static class InvestorSearchError extends AmayaError {


        public InvestorSearchError(int code, String msg) {
            super(code, msg);
        }
    }

    /**
     * The String-payload events from here down to DeleteCaseEvent all extend AmayaEvent and each
     * has an error counterpart that extends AmayaError.
     */
    public static class CompanyEvent extends AmayaEvent {
        public CompanyEvent(String data) {
            this.data = data;
        }

        public String data;
    }

    public static class CompanyError extends AmayaError {
        public CompanyError(int code, String msg) {
            super(code, msg);
        }
    }

    /**
     * String payload paired with RefusedError below.
     */
    public static class RefusedEvent extends AmayaEvent {

        public String data;

        public RefusedEvent(String data) {
            this.data = data;
        }
    }

    public static class RefusedError extends AmayaError {
        public RefusedError(int code, String msg) {
            super(code, msg);
        }
    }

    /**
     * String payload paired with InvestCaseError below.
     */
    public static class InvestCaseEvent extends AmayaEvent {

        public String data;

        public InvestCaseEvent(String data) {
            this.data = data;
        }
    }

    public static class InvestCaseError extends AmayaError {
        public InvestCaseError(int code, String msg) {
            super(code, msg);
        }
    }

    /**
     * String payload paired with NewAddressError below.
     */
    public static class NewAddressEvent extends AmayaEvent {

        public String data;

        public NewAddressEvent(String data) {
            this.data = data;
        }
    }

    public static class NewAddressError extends AmayaError {
        public NewAddressError(int code, String msg) {
            super(code, msg);
        }
    }

    /**
     * String payload paired with MeetingError below.
     */
    public static class MeetingEvent extends AmayaEvent {

        public String data;

        public MeetingEvent(String data) {
            this.data = data;
        }
    }

    public static class MeetingError extends AmayaError {
        public MeetingError(int code, String msg) {
            super(code, msg);
        }
    }

    /**
     * String payload paired with GetAddressError below.
     */
    public static class GetAddressEvent extends AmayaEvent {

        public String data;

        public GetAddressEvent(String data) {
            this.data = data;
        }
    }

    public static class GetAddressError extends AmayaError {
        public GetAddressError(int code, String msg) {
            super(code, msg);
        }
    }

    /**
     * String payload paired with InvestCreateCaseError below.
     */
    public static class InvestCreateCaseEvent extends AmayaEvent {

        public String data;

        public InvestCreateCaseEvent(String data) {
            this.data = data;
        }
    }

    public static class InvestCreateCaseError extends AmayaError {
        public InvestCreateCaseError(int code, String msg) {
            super(code, msg);
        }
    }

    /**
     * String payload paired with DeleteCaseError below.
     */
    public static class DeleteCaseEvent extends AmayaEvent {

        public String data;

        public DeleteCaseEvent(String data) {
            this.data = data;
        }
    }

    public static class DeleteCaseError extends AmayaError {
        public DeleteCaseError(int code, String msg) {
            super(code, msg);
        }
    }

    /**
     * Extends AmayaEvent and carries only a position String; PositionEvent carries its String in a
     * field named data instead.
     */
    public static class PositionNameEvent extends AmayaEvent {

        public String position;

        public PositionNameEvent(String position) {
            this.position = position;
        }
    }

    public static class CompanyNameEvent extends AmayaEvent {

        public String company;

        public CompanyNameEvent(String company) {
            this.company = company;
        }
    }

    /**
     * Extends AmayaEvent while carrying only a boolean.
     */
    public static class PersonalEvent extends AmayaEvent {

        public boolean flag;

        public PersonalEvent(boolean flag) {
            this.flag = flag;
        }
    }

    /**
     * Same payload type as OriginEntreEvent, which names its field bean instead of data.
     */
    public static class InvestorDetailsEvent {

        public InvestorDetailsEvent(InvestorDetails.DataEntity data) {
            this.data = data;
        }

        public InvestorDetails.DataEntity data;
    }

    /**
     * Carries a single invest-case entry nested four levels deep in InvestorDetails.
     */
    public static class InvestCasesEvent {
        public InvestCasesEvent(InvestorDetails.DataEntity.UserEntity.InvestCasesEntity data) {
            this.data = data;
        }

        public InvestorDetails.DataEntity.UserEntity.InvestCasesEntity data;
    }

    /**
     * Visitors data as a parsed bean entity, with VisitorsError as its failure counterpart.
     */
    public static class VisitorsEvent {
        public VisitorsEvent(VisitorsBean.DataEntity data) {
            this.data = data;
        }

        public VisitorsBean.DataEntity data;
    }

    public static class VisitorsError extends AmayaError {

        public VisitorsError(int code, String msg) {
            super(code, msg);
        }

    }

    /**
     * Collection data as a parsed bean entity, with CollectionError as its failure counterpart.
     */
    public static class CollectionEvent {

        public CollectionEvent(CollectionBean.DataEntity data) {
            this.data = data;
        }

        public CollectionBean.DataEntity data;

    }

    public static class CollectionError extends AmayaError {

        public CollectionError(int code, String error) {
            super(code, error);
        }
    }


    /**
     * Unlike the bean-based events around it, this one carries a String.
     */
    public static class InvestStyleEvent {

        public InvestStyleEvent(String data) {
            this.data = data;
        }

        public String data;
    }

    public static class InvestStyleError extends AmayaError {
        public InvestStyleError(int errCode, String msg) {
            super(errCode, msg);
        }

    }

    /**
     * The users list is stored by reference.
     */
    public static class MeetsEvent {
        public MeetsEvent(List<MeetBean.UsersBean> users) {
            this.users = users;
        }

        public List<MeetBean.UsersBean> users;
    }

    public static class MeetsError extends AmayaError {
        public MeetsError(int errCode, String msg) {
            super(errCode, msg);
        }
    }

    /**
     * The initializer false is always overwritten, because the only constructor assigns the
     * argument.
     */
    public static class AddSubcriptionEvent {

        public boolean isSubcription = false;

        public AddSubcriptionEvent(boolean isSubcription) {

            this.isSubcription = isSubcription;
        }
    }

    /**
     * Carries the search text in content, whereas SearchtAssocaiteEvent below carries a result in
     * data.
     */
    public static class SearchContentAssocaiteEvent {
        public String content;

        public SearchContentAssocaiteEvent(String content) {
            this.content = content;
        }
    }

    public static class SearchtAssocaiteEvent {
        public SearchtAssocaiteEvent(String data) {
            this.data = data;
        }

        public String data;
    }

    /**
     * Marker with no payload.
     */
    public static class CancelSearchEvent {
    }

    public static class SearchtAssocaiteError extends AmayaError {
        public SearchtAssocaiteError(int code, String msg) {
            super(code, msg);
        }
    }

    public static class SearchClickEvent {
    }

    /**
     * Carries one tag String.
     */
    public static class DeleteTagEvent {
        public DeleteTagEvent(String tag) {
            this.tag = tag;
        }

        public String tag;
    }

    public static class LoadMoreEvalutionsEvent {
        public LoadMoreEvalutionsEvent(String data) {
            this.data = data;
        }

        public String data;
    }

    /**
     * Named like an event but extends AmayaError, so it carries a code and message rather than
     * data.
     */
    public static class LoadMoreEvalutionsErrorEvent extends AmayaError {

        public LoadMoreEvalutionsErrorEvent(int code, String msg) {
            super(code, msg);
        }
    }

    public static class SearchTagEvent {

        public String data;

        public SearchTagEvent(String data) {
            this.data = data;
        }
    }

    public static class SearchTagError extends AmayaError {

        public SearchTagError(int code, String msg) {
            super(code, msg);
        }
    }

    /**
     * This String-payload event and the ones down to DeliveryEvent extend AmayaEvent.
     */
    public static class HasFinishEvent extends AmayaEvent {

        public String data;

        public HasFinishEvent(String data) {
            this.data = data;
        }
    }

    public static class StayCommentEvent extends AmayaEvent {

        public String data;

        public StayCommentEvent(String data) {
            this.data = data;
        }
    }


    public static class UnderWayEvent extends AmayaEvent {

        public String data;

        public UnderWayEvent(String data) {
            this.data = data;
        }
    }

    public static class UnderWayError extends AmayaError {

        public UnderWayError(int code, String msg) {
            super(code, msg);
        }
    }

    public static class DeliveryEvent extends AmayaEvent {

        public String data;

        public DeliveryEvent(String data) {
            this.data = data;
        }
    }

    public static class DeliveryError extends AmayaError {

        public DeliveryError(int code, String msg) {
            super(code, msg);
        }
    }

    /**
     * Same three Strings in the same constructor order as IHandleFragmentvent; both extend
     * AmayaEvent, so only the class distinguishes them.
     */
    public static class InvitedCommentsEvent extends AmayaEvent {

        public String inviteCommentContent;
        public String commentContent;
        public String evaluateDesc;

        public InvitedCommentsEvent(String inviteCommentContent, String commentContent, String evaluateDesc) {
            this.inviteCommentContent = inviteCommentContent;
            this.commentContent = commentContent;
            this.evaluateDesc = evaluateDesc;
        }
    }

    public static class InvitedCommentsError extends AmayaError {

        public InvitedCommentsError(int code, String msg) {
            super(code, msg);
        }
    }


    /**
     * Marker with no payload.
     */
    public static class ExitEvent {

    }

    /**
     * Carries a primitive position, so the value is always the int passed in.
     */
    public static class CancelFollowed {

        public int position;

        public CancelFollowed(int position) {
            this.position = position;
        }
    }

    /**
     * Balance and transactions are both Strings; the constructor takes them in declaration order.
     */
    public static class WalletData {
        public String wallet_balance, wallet_transactions;

        public WalletData(String wallet_balance, String wallet_transactions) {
            this.wallet_balance = wallet_balance;
            this.wallet_transactions = wallet_transactions;
        }
    }


    /**
     * This and the next four classes each wrap one boolean named flag and differ only by class.
     */
    public static class RewardEvent {

        public boolean flag;

        public RewardEvent(boolean flag) {
            this.flag = flag;
        }
    }

    public static class PraiseEvent {

        public boolean flag;

        public PraiseEvent(boolean flag) {
            this.flag = flag;
        }
    }

    public static class ReplyEvent {

        public boolean flag;

        public ReplyEvent(boolean flag) {
            this.flag = flag;
        }
    }

    public static class WebSecondaryEvent {
        public boolean flag;

        public WebSecondaryEvent(boolean flag) {
            this.flag = flag;
        }
    }

    public static class NotificationEvent {

        public boolean flag;

        public NotificationEvent(boolean flag) {
            this.flag = flag;
        }
    }

    /**
     * Marker with no payload.
     */
    public static class QuitImgScale {
    }

    /**
     * Keeps the SingleMeet reference as given.
     */
    public static class ClickCellSingleMeeting {
        public ClickCellSingleMeeting(SingleMeet item) {
            this.item = item;
        }

        public SingleMeet item;
    }

    /**
     * Keeps the CustomDate reference; if the caller mutates that object later, c_date reflects it.
     */
    public static class ClickDateEvent {
        public CustomDate c_date;

        public ClickDateEvent(CustomDate c_date) {
            this.c_date = c_date;

        }
    }


    /**
     * Marker; ClearMSGUnread further down is a separate marker class.
     */
    public static class ClearMSG {
    }

    /**
     * Marker without data, while ComplaintSuccessEvent below carries an int id.
     */
    public static class ComplainSuccess {
    }

    public static class ComplaintSuccessEvent {
        public int id;

        public ComplaintSuccessEvent(int id) {
            this.id = id;
        }
    }

    /**
     * Remark and ReplayRemark are both field-less markers.
     */
    public static class Remark {
    }

    public static class ReplayRemark {
    }

    /**
     * Carries the ChatItem reference for the item involved.
     */
    public static class VoiceClick {
        public VoiceClick(ChatItem item) {
            this.item = item;
        }

        public ChatItem item;
    }


    /**
     * An int index plus a type String; nothing here checks the index against any list.
     */
    public static class ChatItemClick {
        public ChatItemClick(int item_positon, String type) {
            this.item_positon = item_positon;
            this.type = type;
        }

        public int item_positon;
        public String type;
    }

    /**
     * All ids and the date are Strings, so the five String arguments after item must be passed in
     * exactly this order: btn_state, date_time, address, meet_id, startup_id.
     */
    public static class ChatMeetItemClick {
        public ChatItem item;
        public String btn_state, date_time, address, meet_id, startup_id;

        public ChatMeetItemClick(ChatItem item, String btn_state, String date_time, String address, String meet_id, String startup_id) {
            this.item = item;
            this.btn_state = btn_state;
            this.date_time = date_time;
            this.address = address;
            this.meet_id = meet_id;
            this.startup_id = startup_id;
        }
    }

    /**
     * The startup id is a String here, although other events carry ids as ints.
     */
    public static class ReMeet {
        public String startup_id;

        public ReMeet(String startup_id) {
            this.startup_id = startup_id;
        }
    }

    /**
     * yes_or_no is a String rather than a boolean, and the four startup Strings follow it in the
     * order id, name, pitch, head URL.
     */
    public static class ChatBpItemClick {
        public ChatItem item;
        public String yes_or_no;
        public String startupId;
        public String startupName;
        public String startupPitch;
        public String startupHeadURL;

        public ChatBpItemClick(ChatItem item, String yes_or_no, String startupId, String startupName, String startupPitch, String startupHeadURL) {
            this.item = item;
            this.yes_or_no = yes_or_no;
            this.startupId = startupId;
            this.startupName = startupName;
            this.startupPitch = startupPitch;
            this.startupHeadURL = startupHeadURL;
        }
    }


    /**
     * Single boolean saying whether the request was accepted.
     */
    public static class ApplyLookBPAccept {
        public boolean accept;

        public ApplyLookBPAccept(boolean accept) {
            this.accept = accept;
        }
    }

    /**
     * NewMessageFrom, LoginEasemobSuccess and LoginEasemob are field-less markers.
     */
    public static class NewMessageFrom {
    }

    public static class LoginEasemobSuccess {
    }

    /**
     * The constructor parameter hxid is stored in the field e_hxid.
     */
    public static class RefuseEvent {

        public String e_hxid;

        public RefuseEvent(String hxid) {

            e_hxid = hxid;
        }
    }

    public static class LoginEasemob {
    }

    /**
     * The type String comes first in the constructor and is stored in avatarType.
     */
    public static class AvatarClick {
        public String avatarType;
        public ChatItem item;

        public AvatarClick(String type, ChatItem item) {
            this.avatarType = type;
            this.item = item;
        }
    }

    /**
     * Same single ChatItem field as StartupLook below; only the class tells them apart.
     */
    public static class StartupClick {
        public StartupClick(ChatItem item) {
            this.item = item;
        }

        public ChatItem item;
    }

    public static class StartupLook {
        public ChatItem item;

        public StartupLook(ChatItem item) {
            this.item = item;
        }
    }

    /**
     * The type String comes before the chat library's EMMessage in the constructor, and the
     * message reference is kept as given.
     */
    public static class SentMsg {
        public EMMessage message;
        public String type;

        public SentMsg(String type, EMMessage hxmessage) {
            this.type = type;

            this.message = hxmessage;
        }
    }


    /**
     * AlreadSentStartup, AlreadsendMeetYouMsg, ClearMSGUnread and ReLoginEasemod are field-less
     * markers.
     */
    public static class AlreadSentStartup {
    }

    public static class AlreadsendMeetYouMsg {
    }

    public static class ClearMSGUnread {

    }

    public static class ReLoginEasemod {
    }

    /**
     * The date is kept as an unparsed String; the three fields are declared together after the
     * constructor.
     */
    public static class WriteToCalendar {
        public WriteToCalendar(String date_str, String title, String addr) {
            this.date_str = date_str;
            this.title = title;
            this.addr = addr;

        }

        public String date_str, title, addr;
    }

    /**
     * Carries a primitive investor id.
     */
    public static class EnterInvestorsEvent {
        public int investor_id;

        public EnterInvestorsEvent(int investor_id) {
            this.investor_id = investor_id;
        }
    }

    /**
     * Carries an email String without extending AmayaEvent, unlike BpEmailEvent.
     */
    public static class BpSuccessEvent {
        public String email;

        public BpSuccessEvent(String email) {
            this.email = email;
        }
    }

    /**
     * BackToStartup and BackToInvestor are field-less markers.
     */
    public static class BackToStartup {
    }

    public static class BackToInvestor {
    }


    /**
     * has_startup is an int rather than a boolean, and the constructor parameter content is stored
     * in startup.
     */
    public static class SynchronizationProgramEvent {

        public LoginResultBean.StartupEntity startup;
        public int has_startup;

        public SynchronizationProgramEvent(LoginResultBean.StartupEntity content, int has_startup) {
            this.startup = content;
            this.has_startup = has_startup;
        }
    }

    /**
     * DeleteFrameEvent and CommonDialogEvent are field-less markers.
     */
    public static class DeleteFrameEvent {
    }

    public static class CommonDialogEvent {
    }

    public static class AddressEvent {

        public String address;

        public AddressEvent(String address) {
            this.address = address;
        }
    }

    /**
     * The constructor takes id first, then address, then city; the two Strings are adjacent, so
     * swapping them still compiles.
     */
    public static class AddressIdAndAddressEvent {

        public String meet_address, meet_city;
        public int id;

        public AddressIdAndAddressEvent(int id, String meet_address, String meet_city) {
            this.id = id;
            this.meet_address = meet_address;
            this.meet_city = meet_city;
        }
    }


    /**
     * The constructor takes date before dateServe, the reverse of the field line; new
     * DateEvent("a", "b") gives date "a" and dateServe "b".
     */
    public static class DateEvent {
        public String dateServe, date;

        public DateEvent(String date, String dateServe) {
            this.dateServe = dateServe;
            this.date = date;
        }
    }

    /**
     * EnsureRefusedEvent and RefusedFromMessageEvent have the same single int id and differ only
     * by class.
     */
    public static class EnsureRefusedEvent {
        public int id;

        public EnsureRefusedEvent(int id) {
            this.id = id;
        }
    }

    public static class RefusedFromMessageEvent {
        public int id;

        public RefusedFromMessageEvent(int id) {
            this.id = id;
        }
    }

    /**
     * Argument order is id, meet_type, dateServe, address; the three Strings follow one another,
     * so their order has to match this signature exactly.
     */
    public static class UpdateKeepHandleEvent {
        public String dateServe;
        public int id;
        public String meet_type;
        public String address;

        public UpdateKeepHandleEvent(int id, String meet_type, String dateServe, String address) {
            this.id = id;
            this.meet_type = meet_type;
            this.dateServe = dateServe;
            this.address = address;
        }
    }

    /**
     * GuideFinishEvent and HasRefusedEvent are field-less markers.
     */
    public static class GuideFinishEvent {
    }

    public static class HasRefusedEvent {
    }

    public static class OriginEntreEvent {
        public InvestorDetails.DataEntity bean;

        public OriginEntreEvent(InvestorDetails.DataEntity data) {
            this.bean = data;
        }
    }

    /**
     * The comment_content parameter is stored in evaluateDesc, and the tags must be a concrete
     * ArrayList, so a plain List has to be copied into one before it can be passed.
     */
    public static class EvaluateContentEvent {
        public ArrayList<String> listTags;
        public String evaluateDesc;

        public EvaluateContentEvent(String comment_content, ArrayList<String> tags) {
            this.evaluateDesc = comment_content;
            this.listTags = tags;
        }
    }

    /**
     * Identical fields and constructor to EvaluateContentEvent; the class is the only difference
     * between the two messages.
     */
    public static class EvaluateContentByEvent {
        public ArrayList<String> listTags;
        public String evaluateDesc;

        public EvaluateContentByEvent(String comment_content, ArrayList<String> tags) {
            this.evaluateDesc = comment_content;
            this.listTags = tags;
        }
    }

    /**
     * position is a boxed Integer and may be null; unboxing it to an int then throws
     * NullPointerException.
     */
    public static class CurrentItemEvent {
        public Integer position;

        public CurrentItemEvent(Integer data) {

            this.position = data;
        }

    }

    /**
     * The boolean parameter is named id and is stored in flag.
     */
    public static class InvestCommentEvent {

        public boolean flag;

        public InvestCommentEvent(boolean id) {
            this.flag = id;
        }
    }

    /**
     * Holds the Bitmap by reference, so the bitmap's pixel memory stays reachable as long as this
     * object is.
     */
    public static class avatarUpdate {
        public Bitmap bm;

        public avatarUpdate(Bitmap bm) {
            this.bm = bm;
        }
    }
}
