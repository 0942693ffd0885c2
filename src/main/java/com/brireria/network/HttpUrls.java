/*
 * Holds the relative endpoint paths of the server API, with no scheme or host, so each one
 * resolves against whatever base URL it is joined to. Joined to APIConstants.erpUrl, whose setter
 * guarantees a single trailing slash, a path gives for example erpUrl + "appapi/App/Login" with
 * exactly one separator, because no path starts with a slash. The fields are public, static and
 * not final, so any code can reassign one and every later reader sees the new value. Spelling and
 * case are kept exactly as each endpoint is named.
 */
package com.brireria.network;

public class HttpUrls {

    /**
     * Uses the lowercase "app" segment, although the paths directly below use "App".
     */
    public static String versioncheck = "appapi/app/VersionCheck";

    /**
     * This path and every one through ApproveRecovery use the capitalized "App" segment; from
     * GetRecyclingCategories to the end of the class, every path uses lowercase "app".
     */
    public static String LoginByToken = "appapi/App/LoginByToken";

    /**
     * Although its name ends in BaseUrl, this field holds only a relative path, like its
     * neighbours.
     */
    public static String LoginBaseUrl = "appapi/App/Login";

    public static String GetUserBasicInfo = "appapi/App/GetUserBasicInfo";

    public static String UploadFile = "appapi/App/UploadFile";

    public static String GetPickupPointList = "appapi/App/GetPickupPointList";

    public static String GetSearchListBySearchType = "appapi/App/GetSearchListBySearchType";

    public static String SaveJobInformation = "appapi/App/SaveJobInformation";

    public static String GetJobInformationList = "appapi/App/GetJobInformationList";

    /**
     * GetJobInformationById, getJobInformation and GetTM_JobInformation are three separate paths,
     * and changing one leaves the other two as they are.
     */
    public static String GetJobInformationById = "appapi/App/GetJobInformationById";

    public static String FindJobInformationReport = "appapi/App/FindJobInformationReport";

    public static String FindPickupPointInformReport = "appapi/App/FindPickupPointInformReport";

    public static String GetPickupPointInformList = "appapi/App/GetPickupPointInformList";

    public static String FindJobInformationReportDetail = "appapi/App/FindJobInformationReportDetail";

    public static String GetResidentialByProper = "appapi/App/GetResidentialByProper";

    public static String GetPicturesByJobInfor = "appapi/App/GetPicturesByJobInfor";

    public static String GetPickupPointListByStatus = "appapi/App/GetPickupPointListByStatus";
    public static String GetPickupPointStreet = "appapi/App/GetPickupPointStreet";

    public static String GetPickupPointInform = "appapi/App/GetPickupPointInform";

    public static String SavePickupPointInform = "appapi/App/SavePickupPointInform";

    public static String GetPickupPointRecovery = "appapi/App/GetPickupPointRecovery";

    public static String ApplyRecovery = "appapi/App/ApplyRecovery";

    public static String ApproveRecovery = "appapi/App/ApproveRecovery";

    /**
     * 公开
     */
    public static String GetRecyclingCategories = "appapi/app/GetRecyclingCategories";

    public static String AddRecyclingRecord = "appapi/app/AddRecyclingRecord";

    public static String GetRecyclingRecords = "appapi/app/GetRecyclingRecords";

    public static String GetSingleRecyclingRecord = "appapi/app/GetSingleRecyclingRecord";

    /**
     * 居委会
     */
    public static String AddRecyclingCoRecord = "appapi/app/AddRecyclingCoRecord";

    /**
     * These Co paths parallel the three record paths above as separate endpoints, so an edit to
     * one set does not carry over to the other.
     */
    public static String GetRecyclingCoRecords = "appapi/app/GetRecyclingCoRecords";

    public static String GetSingleRecyclingCoRecord = "appapi/app/GetSingleRecyclingCoRecord";

    /**
     * 价格指导
     */
    public static String GetRecyclingPriceGuidances = "appapi/app/GetRecyclingPriceGuidances";

    public static String GetRecyclingPriceGuidancePictures = "appapi/app/GetRecyclingPriceGuidancePictures";

    /**
     * HttpUrls is the only class that defines this path; HttpUrlsaa has no absolute form of it.
     */
    public static String AddRecyclingPriceGuidance = "appapi/app/AddRecyclingPriceGuidance";

    /**
     * 垃圾清运车功能
     */
    public static String GetGarbageVehicles = "appapi/app/GetGarbageVehicles";

    public static String GetCleaningTransportRoutes = "appapi/app/GetCleaningTransportRoutes";

    /**
     * This path sits under the vehicle heading, and DelTM_JobInformation further down is its TM_
     * counterpart.
     */
    public static String DelJobInformation = "appapi/app/DelJobInformation";
    /**
     * 垃圾清运车功能
     */
    public static String getClearingLineList = "appapi/app/getClearingLineList";

    /**
     * Like getClearingLineList above, this path starts with a lowercase letter, matching its field
     * name character for character.
     */
    public static String getClearingLinePointList = "appapi/app/getClearingLinePointList";

    /**
     * GarbageTruckEdit and TM_GarbageTruckEdit are distinct paths; HttpUrlsaa carries only the
     * unprefixed one.
     */
    public static String GarbageTruckEdit = "appapi/app/GarbageTruckEdit";

    public static String getGarbageTruckOutList = "appapi/app/getGarbageTruckOutList";

    public static String GetGarbageTruckOut = "appapi/app/GetGarbageTruckOut";

    public static String createGarbageTruckOut = "appapi/app/createGarbageTruckOut";

    /**
     * createJobInformation, SaveJobInformation and CreateTM_JobInformation are three different
     * paths, and only the TM_ form starts with a capital C.
     */
    public static String createJobInformation = "appapi/app/createJobInformation";

    public static String getJobInformation = "appapi/app/getJobInformation";

    public static String getGarbageTruckOutProgressList = "appapi/app/getGarbageTruckOutProgressList";

    public static String TM_GarbageTruckEdit = "appapi/app/TM_GarbageTruckEdit";

    public static String setGarbageTruckOutCompleted = "appapi/app/setGarbageTruckOutCompleted";

    public static String getCurrentGarbageTruckOut = "appapi/app/getCurrentGarbageTruckOut";

    public static String GetLineProgress = "appapi/app/GetLineProgress";

    /**
     * 检查牌
     */
    public static String CheckTM_GarbageRoom_Code = "appapi/app/CheckTM_GarbageRoom_Code";

    /**
     * The XDQR_Code paths come as a save, check and delete set, and only the save has a TM_
     * variant.
     */
    public static String SaveTM_XDQR_Code = "appapi/app/SaveTM_XDQR_Code";

    public static String SaveXDQR_Code = "appapi/app/SaveXDQR_Code";

    public static String CheckXDQR_Code = "appapi/app/CheckXDQR_Code";

    public static String DeleteXDQR_Code = "appapi/app/DeleteXDQR_Code";

    public static String FindJobAnalysis = "appapi/app/FindJobAnalysis";
    /**
     * FindJobAnalysisByHome exists only in this class; HttpUrlsaa has FindJobAnalysis alone.
     */
    public static String FindJobAnalysisByHome = "appapi/app/FindJobAnalysisByHome";

    /**
     * 居委会功能
     */
    public static String GetInformCommunities = "appapi/app/GetInformCommunities";

    public static String GetCommunityJobs = "appapi/app/GetCommunityJobs";

    public static String GetCommunityDetails = "appapi/app/GetCommunityDetails";

    public static String AddCommunityViolationTicketInform = "appapi/app/AddCommunityViolationTicketInform";

    public static String GetCommunityViolationTicketInform = "appapi/app/GetCommunityViolationTicketInform";

    public static String GetCommunityViolationTicketInforms = "appapi/app/GetCommunityViolationTicketInforms";

    /**
     * Each Red entry repeats a ticket-inform path above with "Red" inserted; each is its own
     * endpoint and is edited separately.
     */
    public static String GetRedInformCommunities = "appapi/app/GetRedInformCommunities";

    public static String AddCommunityRedViolationTicketInform = "appapi/app/AddCommunityRedViolationTicketInform";

    public static String GetCommunityRedViolationTicketInforms = "appapi/app/GetCommunityRedViolationTicketInforms";

    public static String GetCommunityRedViolationTicketInform = "appapi/app/GetCommunityRedViolationTicketInform";

    public static String GetRedInformRecoveryCommunities = "appapi/app/GetRedInformRecoveryCommunities";

    public static String AddRedInformRecovery = "appapi/app/AddRedInformRecovery";

    public static String GetRedInformRecoveries = "appapi/app/GetRedInformRecoveries";

    public static String GetApproveRedInformRecoveries = "appapi/app/GetApproveRedInformRecoveries";

    public static String GetApproveRedInformRecovery = "appapi/app/GetApproveRedInformRecovery";

    public static String GetRedInformRecovery = "appapi/app/GetRedInformRecovery";

    public static String ApproveRedInformRecovery = "appapi/app/ApproveRedInformRecovery";

    public static String ResubmitRedInformRecovery = "appapi/app/ResubmitRedInformRecovery";

    /**
     * Many endpoints from here on come in pairs whose second member adds TM_, as GetCxbUnusualList
     * and GetTM_CxbUnusualList do; editing one never updates its partner.
     */
    public static String GetCxbUnusualList = "appapi/app/GetCxbUnusualList";
    public static String GetTM_CxbUnusualList = "appapi/app/GetTM_CxbUnusualList";

    public static String SaveCheck = "appapi/app/SaveCheck";
    public static String SaveTM_Check = "appapi/app/SaveTM_Check";

    /**
     * 巡查辅助
     */
    public static String GetTemporaryGarbageTruckOut = "appapi/app/GetTemporaryGarbageTruckOut";

    public static String DelPickupPointByTemporary = "appapi/app/DelPickupPointByTemporary";

    public static String GetPointRelationList = "appapi/app/GetPointRelationList";

    public static String JobInformationLogEdit = "appapi/app/JobInformationLogEdit";

    public static String TM_JobInformationLogEdit = "appapi/app/TM_JobInformationLogEdit";

    public static String GetTicketInformHistory = "appapi/app/GetTicketInformHistory";
    public static String GetTM_TicketInformHistory = "appapi/app/GetTM_TicketInformHistory";
    /**
     * This is the TM_ partner of getJobInformation, defined earlier, although this name starts
     * with an uppercase G.
     */
    public static String GetTM_JobInformation = "appapi/app/GetTM_JobInformation";

    public static String GetCompanyListByCommunity = "appapi/app/GetCompanyListByCommunity";
    public static String GetTM_CompanyListByCommunity = "appapi/app/GetTM_CompanyListByCommunity";

    public static String CheckViolationTicket = "appapi/app/CheckViolationTicket";
    public static String TM_CheckViolationTicket = "appapi/app/TM_CheckViolationTicket";

    public static String GetCXB_Notice = "appapi/app/GetCXB_Notice";
    public static String GetTM_CXB_Notice = "appapi/app/GetTM_CXB_Notice";

    public static String TicketInformStatusEdit = "appapi/app/TicketInformStatusEdit";
    public static String TM_TicketInformStatusEdit = "appapi/app/TM_TicketInformStatusEdit";

    /**
     * This is the TM_ partner of GetGarbageTruckOut in the vehicle group above.
     */
    public static String GetTM_GarbageTruckOut = "appapi/app/GetTM_GarbageTruckOut";

    /**
     * The three JobRectify paths exist only in TM_ form; the class defines no unprefixed version
     * of them.
     */
    public static String TM_JobRectifyApprove = "appapi/app/TM_JobRectifyApprove";
    public static String GetTM_JobRectifyList = "appapi/app/GetTM_JobRectifyList";

    public static String TM_JobRectifyEdit = "appapi/app/TM_JobRectifyEdit";

    public static String GetGarbageRoomJobList = "appapi/app/GetGarbageRoomJobList";

    /**
     * This is the TM_ partner of DelJobInformation, which sits under the vehicle heading.
     */
    public static String DelTM_JobInformation = "appapi/app/DelTM_JobInformation";

    public static String GetGarbageTypeList = "appapi/app/GetGarbageTypeList";

    /**
     * This pairs with CheckTM_GarbageRoom_Code; the class has no save path for GarbageRoom codes.
     */
    public static String DeleteTM_GarbageRoom_Code = "appapi/app/DeleteTM_GarbageRoom_Code";

    public static String GetTM_GarbageRoomList = "appapi/app/GetTM_GarbageRoomList";

    public static String CreateTM_JobInformation = "appapi/app/CreateTM_JobInformation";

    public static String GetGarbageTruckStatus = "appapi/app/GetGarbageTruckStatus";

    /**
     * This is the TM_ partner of GetGarbageTruckStatus, directly above.
     */
    public static String GetTM_GarbageTruckStatus = "appapi/app/GetTM_GarbageTruckStatus";

    public static String GetGarbageJobStatus = "appapi/app/GetGarbageJobStatus";

    /**
     * The name is spelled ClearLine, unlike getClearingLineList, while GetTM_ClearingLinePointList
     * below keeps the longer form.
     */
    public static String GetTM_ClearLineList = "appapi/app/GetTM_ClearLineList";

    public static String GetTM_ClearingLinePointList = "appapi/app/GetTM_ClearingLinePointList";

    /**
     * 选点
     */
    public static String GetTemporaryVehicleLogin = "appapi/app/GetTemporaryVehicleLogin";

    public static String UpdateTemporaryVehicleLogin = "appapi/app/UpdateTemporaryVehicleLogin";

    public static String SaveTemporaryVehicleLogin = "appapi/app/SaveTemporaryVehicleLogin";

    public static String EditRegistrationId = "appapi/app/EditRegistrationId";

    public static String GetCarryRate = "appapi/app/GetCarryRate";

    public static String StopCarryRate = "appapi/app/StopCarryRate";

    /**
     * This is the last path in the class; none of the entries from GetTemporaryVehicleLogin to
     * here has a counterpart in HttpUrlsaa.
     */
    public static String AddPickupPoint_Room = "appapi/app/AddPickupPoint_Room";
}
