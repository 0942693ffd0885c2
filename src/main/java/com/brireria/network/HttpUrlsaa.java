/*
 * Holds absolute endpoint URLs, each formed by joining APIConstants.getErpUrl() with the same path
 * as the like-named field in HttpUrls. This makes the class a prefixed subset of HttpUrls with
 * none of its TM_ endpoints. The join happens once, when the class is first initialized: if
 * setErpUrl("abc") runs before that, LoginBaseUrl becomes "abc/appapi/App/Login", but a setErpUrl
 * call made afterwards changes no field here. The fields are public, static and not final, so each
 * one can be reassigned on its own.
 */
package com.brireria.network;

public class HttpUrlsaa {


    /**
     * This is the first field initialized. Each field below reads getErpUrl() again, in textual
     * order, so all of them share one base only if erpUrl stays unchanged until the last one is
     * set.
     */
    public static String versioncheck = APIConstants.getErpUrl()
            + "appapi/app/VersionCheck";

    public static String LoginByToken = APIConstants.getErpUrl()
            + "appapi/App/LoginByToken";

    public static String LoginBaseUrl = APIConstants.getErpUrl()
            + "appapi/App/Login";

    public static String GetUserBasicInfo = APIConstants.getErpUrl()
            + "appapi/App/GetUserBasicInfo";

    public static String UploadFile = APIConstants.getErpUrl()
            + "appapi/App/UploadFile";

    public static String GetPickupPointList = APIConstants.getErpUrl()
            + "appapi/App/GetPickupPointList";

    public static String GetSearchListBySearchType = APIConstants.getErpUrl()
            + "appapi/App/GetSearchListBySearchType";

    public static String SaveJobInformation = APIConstants.getErpUrl()
            + "appapi/App/SaveJobInformation";

    public static String GetJobInformationList = APIConstants.getErpUrl()
            + "appapi/App/GetJobInformationList";

    public static String GetJobInformationById = APIConstants.getErpUrl()
            + "appapi/App/GetJobInformationById";

    public static String FindJobInformationReport = APIConstants.getErpUrl()
            + "appapi/App/FindJobInformationReport";

    public static String FindPickupPointInformReport = APIConstants.getErpUrl()
            + "appapi/App/FindPickupPointInformReport";

    public static String GetPickupPointInformList = APIConstants.getErpUrl()
            + "appapi/App/GetPickupPointInformList";

    public static String FindJobInformationReportDetail = APIConstants.getErpUrl()
            + "appapi/App/FindJobInformationReportDetail";

    public static String GetResidentialByProper = APIConstants.getErpUrl()
            + "appapi/App/GetResidentialByProper";

    public static String GetPicturesByJobInfor = APIConstants.getErpUrl()
            + "appapi/App/GetPicturesByJobInfor";

    public static String GetPickupPointListByStatus = APIConstants.getErpUrl()
            + "appapi/App/GetPickupPointListByStatus";
    public static String GetPickupPointStreet = APIConstants.getErpUrl()
            + "appapi/App/GetPickupPointStreet";

    public static String GetPickupPointInform = APIConstants.getErpUrl()
            + "appapi/App/GetPickupPointInform";

    public static String SavePickupPointInform = APIConstants.getErpUrl()
            + "appapi/App/SavePickupPointInform";

    public static String GetPickupPointRecovery = APIConstants.getErpUrl()
            + "appapi/App/GetPickupPointRecovery";

    public static String ApplyRecovery = APIConstants.getErpUrl()
            + "appapi/App/ApplyRecovery";

    /**
     * This field ends the run of "App" paths; every field from GetRecyclingCategories on uses
     * lowercase "app", the same as in HttpUrls.
     */
    public static String ApproveRecovery = APIConstants.getErpUrl()
            + "appapi/App/ApproveRecovery";

    /**
     * 公开
     */
    public static String GetRecyclingCategories = APIConstants.getErpUrl()
            + "appapi/app/GetRecyclingCategories";

    public static String AddRecyclingRecord = APIConstants.getErpUrl()
            + "appapi/app/AddRecyclingRecord";

    public static String GetRecyclingRecords = APIConstants.getErpUrl()
            + "appapi/app/GetRecyclingRecords";

    public static String GetSingleRecyclingRecord = APIConstants.getErpUrl()
            + "appapi/app/GetSingleRecyclingRecord";

    /**
     * 居委会
     */
    public static String AddRecyclingCoRecord = APIConstants.getErpUrl()
            + "appapi/app/AddRecyclingCoRecord";

    public static String GetRecyclingCoRecords = APIConstants.getErpUrl()
            + "appapi/app/GetRecyclingCoRecords";

    public static String GetSingleRecyclingCoRecord = APIConstants.getErpUrl()
            + "appapi/app/GetSingleRecyclingCoRecord";

    /**
     * 价格指导
     */
    public static String GetRecyclingPriceGuidances = APIConstants.getErpUrl()
            + "appapi/app/GetRecyclingPriceGuidances";

    /**
     * HttpUrls follows this path with AddRecyclingPriceGuidance, but this class defines no
     * absolute form of that path.
     */
    public static String GetRecyclingPriceGuidancePictures = APIConstants.getErpUrl()
            + "appapi/app/GetRecyclingPriceGuidancePictures";

    /**
     * 垃圾清运车功能
     */
    public static String GetGarbageVehicles = APIConstants.getErpUrl()
            + "appapi/app/GetGarbageVehicles";

    public static String GetCleaningTransportRoutes = APIConstants.getErpUrl()
            + "appapi/app/GetCleaningTransportRoutes";

    /**
     * Only the unprefixed path gets a full URL here; HttpUrls' DelTM_JobInformation has no
     * counterpart.
     */
    public static String DelJobInformation = APIConstants.getErpUrl()
            + "appapi/app/DelJobInformation";

    /**
     * 居委会功能
     */
    public static String GetInformCommunities = APIConstants.getErpUrl()
            + "appapi/app/GetInformCommunities";

    public static String GetCommunityJobs = APIConstants.getErpUrl()
            + "appapi/app/GetCommunityJobs";

    public static String GetCommunityDetails = APIConstants.getErpUrl()
            + "appapi/app/GetCommunityDetails";

    public static String AddCommunityViolationTicketInform = APIConstants.getErpUrl()
            + "appapi/app/AddCommunityViolationTicketInform";

    public static String GetCommunityViolationTicketInform = APIConstants.getErpUrl()
            + "appapi/app/GetCommunityViolationTicketInform";

    public static String GetCommunityViolationTicketInforms = APIConstants.getErpUrl()
            + "appapi/app/GetCommunityViolationTicketInforms";

    public static String GetRedInformCommunities = APIConstants.getErpUrl()
            + "appapi/app/GetRedInformCommunities";

    /**
     * Each Red field mirrors a non-Red field above with "Red" in the path, and every one of them
     * is a separate endpoint.
     */
    public static String AddCommunityRedViolationTicketInform = APIConstants.getErpUrl()
            + "appapi/app/AddCommunityRedViolationTicketInform";

    public static String GetCommunityRedViolationTicketInforms = APIConstants.getErpUrl()
            + "appapi/app/GetCommunityRedViolationTicketInforms";

    public static String GetCommunityRedViolationTicketInform = APIConstants.getErpUrl()
            + "appapi/app/GetCommunityRedViolationTicketInform";

    public static String GetRedInformRecoveryCommunities = APIConstants.getErpUrl()
            + "appapi/app/GetRedInformRecoveryCommunities";

    public static String AddRedInformRecovery = APIConstants.getErpUrl()
            + "appapi/app/AddRedInformRecovery";

    public static String GetRedInformRecoveries = APIConstants.getErpUrl()
            + "appapi/app/GetRedInformRecoveries";

    public static String GetApproveRedInformRecoveries = APIConstants.getErpUrl()
            + "appapi/app/GetApproveRedInformRecoveries";

    public static String GetApproveRedInformRecovery = APIConstants.getErpUrl()
            + "appapi/app/GetApproveRedInformRecovery";

    public static String GetRedInformRecovery = APIConstants.getErpUrl()
            + "appapi/app/GetRedInformRecovery";

    public static String ApproveRedInformRecovery = APIConstants.getErpUrl()
            + "appapi/app/ApproveRedInformRecovery";

    /**
     * Unlike in HttpUrls, the clearing-line group comes after the community group here. No field
     * reads another, so the order only decides when each field reads the base.
     */
    public static String ResubmitRedInformRecovery = APIConstants.getErpUrl()
            + "appapi/app/ResubmitRedInformRecovery";

    /**
     * 垃圾清运车功能
     */
    public static String getClearingLineList = APIConstants.getErpUrl()
            + "appapi/app/getClearingLineList";

    public static String getClearingLinePointList = APIConstants.getErpUrl()
            + "appapi/app/getClearingLinePointList";

    /**
     * HttpUrls defines a TM_ partner for GarbageTruckEdit, and that partner is absent here.
     */
    public static String GarbageTruckEdit = APIConstants.getErpUrl()
            + "appapi/app/GarbageTruckEdit";

    public static String getGarbageTruckOutList = APIConstants.getErpUrl()
            + "appapi/app/getGarbageTruckOutList";

    public static String GetGarbageTruckOut = APIConstants.getErpUrl()
            + "appapi/app/GetGarbageTruckOut";

    /**
     * The path keeps its lowercase first letter as in HttpUrls, and CreateTM_JobInformation is not
     * mirrored.
     */
    public static String createJobInformation = APIConstants.getErpUrl()
            + "appapi/app/createJobInformation";

    public static String getJobInformation = APIConstants.getErpUrl()
            + "appapi/app/getJobInformation";

    public static String getGarbageTruckOutProgressList = APIConstants.getErpUrl()
            + "appapi/app/getGarbageTruckOutProgressList";

    /**
     * 检查牌
     */
    public static String GetGarbageTruckStatus = APIConstants.getErpUrl()
            + "appapi/app/GetGarbageTruckStatus";

    /**
     * Here the heading above GetGarbageTruckStatus sits over the status paths. In HttpUrls the
     * same heading sits over the garbage-room and XDQR code paths, and none of those appear in
     * this class.
     */
    public static String GetGarbageJobStatus = APIConstants.getErpUrl()
            + "appapi/app/GetGarbageJobStatus";

    /**
     * FindJobAnalysisByHome from HttpUrls has no absolute form here.
     */
    public static String FindJobAnalysis = APIConstants.getErpUrl()
            + "appapi/app/FindJobAnalysis";

    public static String GetCxbUnusualList = APIConstants.getErpUrl()
            + "appapi/app/GetCxbUnusualList";

    /**
     * Only the unprefixed form is defined, as with GetCxbUnusualList; SaveTM_Check has no
     * counterpart in this class.
     */
    public static String SaveCheck = APIConstants.getErpUrl()
            + "appapi/app/SaveCheck";

    /**
     * 巡查辅助
     */
    public static String GetTemporaryGarbageTruckOut = APIConstants.getErpUrl()
            + "appapi/app/GetTemporaryGarbageTruckOut";

    public static String DelPickupPointByTemporary = APIConstants.getErpUrl()
            + "appapi/app/DelPickupPointByTemporary";

    public static String GetPointRelationList = APIConstants.getErpUrl()
            + "appapi/app/GetPointRelationList";

    /**
     * TM_JobInformationLogEdit exists only in HttpUrls, as do the TM_ forms of the history,
     * company-list, violation-check, notice and status-edit paths below.
     */
    public static String JobInformationLogEdit = APIConstants.getErpUrl()
            + "appapi/app/JobInformationLogEdit";

    public static String GetTicketInformHistory = APIConstants.getErpUrl()
            + "appapi/app/GetTicketInformHistory";

    public static String GetCompanyListByCommunity = APIConstants.getErpUrl()
            + "appapi/app/GetCompanyListByCommunity";

    public static String CheckViolationTicket = APIConstants.getErpUrl()
            + "appapi/app/CheckViolationTicket";

    public static String GetCXB_Notice = APIConstants.getErpUrl()
            + "appapi/app/GetCXB_Notice";

    public static String TicketInformStatusEdit = APIConstants.getErpUrl()
            + "appapi/app/TicketInformStatusEdit";

    /**
     * GetGarbageTypeList appears here, but GetGarbageRoomJobList and the TM_ garbage-room paths
     * that surround it in HttpUrls do not.
     */
    public static String GetGarbageTypeList = APIConstants.getErpUrl()
            + "appapi/app/GetGarbageTypeList";
    /**
     * These three truck-out fields sit at the end here but in the clearing-line group in HttpUrls;
     * where they are placed does not change their values.
     */
    public static String createGarbageTruckOut = APIConstants.getErpUrl()
            + "appapi/app/createGarbageTruckOut";
    public static String setGarbageTruckOutCompleted = APIConstants.getErpUrl()
            + "appapi/app/setGarbageTruckOutCompleted";
    public static String getCurrentGarbageTruckOut = APIConstants.getErpUrl()
            + "appapi/app/getCurrentGarbageTruckOut";

    /**
     * This is the last field initialized; from then on every URL in the class stays fixed unless
     * reassigned. HttpUrls' entries from GetTemporaryVehicleLogin through AddPickupPoint_Room have
     * no counterpart here.
     */
    public static String GetLineProgress = APIConstants.getErpUrl()
            + "appapi/app/GetLineProgress";
}
