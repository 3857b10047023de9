/*
 * Describes to Retrofit each HTTP call the client makes to its server. Every method is one POST to
 * a path resolved against the Retrofit instance's base URL, and Retrofit.create turns a method
 * call into that request. Most methods send one caller-built RequestBody as the whole request
 * body, while the five marked @Multipart send a list of ready-made form parts. Every method
 * returns an RxJava 1 Observable of BaseResultEntity around a payload type, so the Retrofit
 * instance needs an RxJava call adapter, and its converter turns the reply into that type. The
 * interface holds no state and fixes no order among its calls, so any sequencing is left to
 * callers.
 */
package com.talvolor.goodreadingteacher.api;

import com.talvolor.goodreadingteacher.entity.AdvertisementHomeAdvertisementEntity;
import com.talvolor.goodreadingteacher.entity.BookReadingIndexEntity;
import com.talvolor.goodreadingteacher.entity.BookReadingRecommendNoteEntity;
import com.talvolor.goodreadingteacher.entity.BookScanBookEntity;
import com.talvolor.goodreadingteacher.entity.BookScanRecommendBookEntity;
import com.talvolor.goodreadingteacher.entity.BookShopAliPayEntity;
import com.talvolor.goodreadingteacher.entity.BookShopLoadBrAccessTokenEntity;
import com.talvolor.goodreadingteacher.entity.BookShopWxPayEntity;
import com.talvolor.goodreadingteacher.entity.ChatTokenEntity;
import com.talvolor.goodreadingteacher.entity.ContactsAllTeacherAndParentEntity;
import com.talvolor.goodreadingteacher.entity.ContactsAllTeacherAndStudentEntity;
import com.talvolor.goodreadingteacher.entity.ContactsIndexEntity;
import com.talvolor.goodreadingteacher.entity.DashboardClassStudentsEntity;
import com.talvolor.goodreadingteacher.entity.DashboardClassStudentsWeekReadingEntity;
import com.talvolor.goodreadingteacher.entity.DashboardIndexEntity;
import com.talvolor.goodreadingteacher.entity.DashboardNotesEntity;
import com.talvolor.goodreadingteacher.entity.DashboardRecommendBooksEntity;
import com.talvolor.goodreadingteacher.entity.DiaryCalendarEntity;
import com.talvolor.goodreadingteacher.entity.DiaryDetailEntity;
import com.talvolor.goodreadingteacher.entity.DiaryIndexNewEntity;
import com.talvolor.goodreadingteacher.entity.DiaryListByDateEntity;
import com.talvolor.goodreadingteacher.entity.DiaryListDiaryTagEntity;
import com.talvolor.goodreadingteacher.entity.DiaryPublishDiaryEntity;
import com.talvolor.goodreadingteacher.entity.EditQuestionDetailEntity;
import com.talvolor.goodreadingteacher.entity.FamilyReadingPhotoListEntity;
import com.talvolor.goodreadingteacher.entity.FamilyReadingPhotoLoadEntity;
import com.talvolor.goodreadingteacher.entity.FollowReadingCourseDetailEntity;
import com.talvolor.goodreadingteacher.entity.FollowReadingIndexEntity;
import com.talvolor.goodreadingteacher.entity.FollowReadingLessonViewHistoryEntity;
import com.talvolor.goodreadingteacher.entity.FollowReadingListStarTeachersEntity;
import com.talvolor.goodreadingteacher.entity.FollowReadingMyClassStatisticsEntity;
import com.talvolor.goodreadingteacher.entity.FollowReadingMyCourseListEntity;
import com.talvolor.goodreadingteacher.entity.FollowReadingQuickSearchEntity;
import com.talvolor.goodreadingteacher.entity.FollowReadingSearchHistoryEntity;
import com.talvolor.goodreadingteacher.entity.FollowReadingSearchResultEntity;
import com.talvolor.goodreadingteacher.entity.FollowReadingTeacherDetailEntity;
import com.talvolor.goodreadingteacher.entity.GroupUserSignEntity;
import com.talvolor.goodreadingteacher.entity.HomeWorkStatisticsEntity;
import com.talvolor.goodreadingteacher.entity.HomeworkListEntity;
import com.talvolor.goodreadingteacher.entity.HomeworkListSubjectsEntity;
import com.talvolor.goodreadingteacher.entity.HomeworkListSubjectsForEditEntity;
import com.talvolor.goodreadingteacher.entity.HomeworkLoadByDateEntity;
import com.talvolor.goodreadingteacher.entity.HomeworkMessageListEntity;
import com.talvolor.goodreadingteacher.entity.HomeworkPreviewEntity;
import com.talvolor.goodreadingteacher.entity.HomeworkRemoveItemEntity;
import com.talvolor.goodreadingteacher.entity.LibraryBookEntity;
import com.talvolor.goodreadingteacher.entity.LibraryBooksEntity;
import com.talvolor.goodreadingteacher.entity.LibraryRankEntity;
import com.talvolor.goodreadingteacher.entity.LibraryStudentListEntity;
import com.talvolor.goodreadingteacher.entity.LibraryTagsEntity;
import com.talvolor.goodreadingteacher.entity.ListCapabilityIndicesEntity;
import com.talvolor.goodreadingteacher.entity.LiveDetailEntity;
import com.talvolor.goodreadingteacher.entity.LiveLessonListEntity;
import com.talvolor.goodreadingteacher.entity.LiveLikeEntity;
import com.talvolor.goodreadingteacher.entity.LiveStatusInfoEntity;
import com.talvolor.goodreadingteacher.entity.LoadLessonCatalogEntity;
import com.talvolor.goodreadingteacher.entity.LoadLiveUrlConfigEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.MessageCenterEntity;
import com.talvolor.goodreadingteacher.entity.NewsReadingMoreHealthEntity;
import com.talvolor.goodreadingteacher.entity.OtherLessonListEntity;
import com.talvolor.goodreadingteacher.entity.QuestionBookEntity;
import com.talvolor.goodreadingteacher.entity.QuestionBookWithQuestionsEntity;
import com.talvolor.goodreadingteacher.entity.QuestionQuestionDetailEntity;
import com.talvolor.goodreadingteacher.entity.RecommendBookDetailEntity;
import com.talvolor.goodreadingteacher.entity.RegisterVerifySmsCodeEntity;
import com.talvolor.goodreadingteacher.entity.SchoolBookHomeEntity;
import com.talvolor.goodreadingteacher.entity.SchoolBookListArticlesEntity;
import com.talvolor.goodreadingteacher.entity.SchoolBookLoadArticleEntity;
import com.talvolor.goodreadingteacher.entity.SchoolbookListRecentVoiceEntity;
import com.talvolor.goodreadingteacher.entity.StoryIndexEntity;
import com.talvolor.goodreadingteacher.entity.StudentHomePageEntity;
import com.talvolor.goodreadingteacher.entity.StudentHomePageVoiceListEntity;
import com.talvolor.goodreadingteacher.entity.StudentHomeWorkPageEntity;
import com.talvolor.goodreadingteacher.entity.StudentReadListBookEntity;
import com.talvolor.goodreadingteacher.entity.StudentReadingListBooksEntity;
import com.talvolor.goodreadingteacher.entity.StudentStudentVoiceListDetailEntity;
import com.talvolor.goodreadingteacher.entity.StudentVoiceListBackgroundMusicCatalogEntity;
import com.talvolor.goodreadingteacher.entity.StudentVoiceListBackgroundMusicEntity;
import com.talvolor.goodreadingteacher.entity.StudentWritingPageEntity;
import com.talvolor.goodreadingteacher.entity.TeacherBatchLikeListEntity;
import com.talvolor.goodreadingteacher.entity.TeacherHomeEntity;
import com.talvolor.goodreadingteacher.entity.TeacherInformationEntity;
import com.talvolor.goodreadingteacher.entity.TeacherListReadingEntity;
import com.talvolor.goodreadingteacher.entity.TeacherLoadSchoolByCountyIdEntity;
import com.talvolor.goodreadingteacher.entity.TeacherLoadadMissionYearByGradeEntity;
import com.talvolor.goodreadingteacher.entity.TeacherModifyNoteLikeEntity;
import com.talvolor.goodreadingteacher.entity.TeacherMyClassEntity;
import com.talvolor.goodreadingteacher.entity.TeacherNoteLikeEntity;
import com.talvolor.goodreadingteacher.entity.TeacherPromotionClassRecommandClassListEntity;
import com.talvolor.goodreadingteacher.entity.TeacherReadingForDetailEntity;
import com.talvolor.goodreadingteacher.entity.TeacherReadingNotesByYouLikeEntity;
import com.talvolor.goodreadingteacher.entity.TeacherReadingStatisticsEntity;
import com.talvolor.goodreadingteacher.entity.TeacherSetTeacherInfoToSeeEntity;
import com.talvolor.goodreadingteacher.entity.TeacherStudentsEntity;
import com.talvolor.goodreadingteacher.entity.TeacherSystemRequirementsEntity;
import com.talvolor.goodreadingteacher.entity.TeacherTaskMenuEntity;
import com.talvolor.goodreadingteacher.entity.TeacherTodayStatisticsEntity;
import com.talvolor.goodreadingteacher.entity.TeacherVoiceByYouLikeEntity;
import com.talvolor.goodreadingteacher.entity.TeacherVoiceStatisticsEntity;
import com.talvolor.goodreadingteacher.entity.TeacherVoiceStatisticsIndexEntity;
import com.talvolor.goodreadingteacher.entity.UnifiedBookDetailEntity;
import com.talvolor.goodreadingteacher.entity.UnifiedBookListUnifiedBookEntity;
import com.talvolor.goodreadingteacher.entity.UnifiedBookLoadExamQuestionListEntity;
import com.talvolor.goodreadingteacher.entity.UnifiedBookLoadReadingEntity;
import com.talvolor.goodreadingteacher.entity.UnifiedBookLoadReadingStageEntity;
import com.talvolor.goodreadingteacher.entity.UnifiedBookLoadUnifiedBookNotesEntity;
import com.talvolor.goodreadingteacher.entity.UnifiedBookOutlineEntity;
import com.talvolor.goodreadingteacher.entity.WritingLikeWritingEntity;
import com.talvolor.goodreadingteacher.entity.WritingWritingDetailEntity;
import com.talvolor.goodreadingteacher.entity.WritingWritingTaskDetailEntity;
import com.talvolor.goodreadingteacher.entity.WritingWritingTasksEntity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseResultEntity;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * Has no body of its own. Retrofit builds a proxy that reads these annotations, so the path
 * strings and the return type arguments are the entire contract with the server. A Java method can
 * be renamed freely, but changing a path string changes the URL requested, and changing a type
 * argument changes what the reply is parsed into. Paths have no leading slash, so Retrofit appends
 * them to the base URL's own path, which must end in a slash.
 */
public interface ReadingApi {

    @POST("Teacher/UnbindClass")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> unbindClass(@Body RequestBody body);

    /**
     * Takes and returns the same shapes as unbindClass, so only the path tells the two calls
     * apart.
     */
    @POST("Teacher/ShiftClass")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> shiftClass(@Body RequestBody body);

    /**
     * Each Homework call that returns data has its own payload type. Add, AddEx, ReplayMessage and
     * EditMessage return only MemberMobileLoginEntity.
     */
    @POST("Homework/Statistics")
    Observable<BaseResultEntity<HomeWorkStatisticsEntity>> homeworkStatistics(@Body RequestBody body);

    @POST("Homework/Preview")
    Observable<BaseResultEntity<HomeworkPreviewEntity>> homeworkPreview(@Body RequestBody body);

    /**
     * Like many action calls in this interface, the reply is read into MemberMobileLoginEntity,
     * the type mobileLogin returns, rather than into a type of its own.
     */
    @POST("Homework/Add")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> addHomework(@Body RequestBody body);

    /**
     * Not the same call as listHomeworkSubjects. Both the path and the payload type differ, so
     * swapping one for the other would send a different request and parse into an unrelated class.
     */
    @POST("Homework/ListSubjectsForEdit")
    Observable<BaseResultEntity<HomeworkListSubjectsForEditEntity>> listHomeworkSubjectsForEdit(@Body RequestBody body);

    /**
     * The only call that returns HomeworkRemoveItemEntity, so this removal reply carries its own
     * data rather than the shared MemberMobileLoginEntity.
     */
    @POST("Homework/RemoveItem")
    Observable<BaseResultEntity<HomeworkRemoveItemEntity>> removeHomeworkItem(@Body RequestBody body);

    /**
     * A separate path from Homework/Add with identical parameter and result types. Which of the
     * two a caller uses is not decided here.
     */
    @POST("Homework/AddEx")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> addHomeworkEx(@Body RequestBody body);

    @POST("Student/UpdateStudentInfo")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> updateStudentInfo(@Body RequestBody body);

    @POST("Student/RemoveStudent")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> removeStudent(@Body RequestBody body);

    /**
     * The reply type BookScanBookEntity also nests TagsBean, which addBookTag returns on its own.
     */
    @POST("Book/ScanBook")
    Observable<BaseResultEntity<BookScanBookEntity>> scanBook(@Body RequestBody body);

    /**
     * Returns the TagsBean type nested in BookScanBookEntity rather than a whole scan result, so a
     * new tag has the same class as the tag type declared under scanBook's result.
     */
    @POST("Book/AddTag")
    Observable<BaseResultEntity<BookScanBookEntity.TagsBean>> addBookTag(@Body RequestBody body);

    /**
     * upShelveBook, upShelveRecommendBook and unShelveBook share parameter and result types, and
     * only their paths under Book/ differ. A wrong path still compiles and runs, but it reaches
     * another action.
     */
    @POST("Book/UpShelve")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> upShelveBook(@Body RequestBody body);

    /**
     * Contacts/Index, AllTeacherAndParent and AllTeacherAndStudent each have their own payload
     * type, so the three contact replies are not parsed alike.
     */
    @POST("Contacts/Index")
    Observable<BaseResultEntity<ContactsIndexEntity>> contactsIndex(@Body RequestBody body);

    @POST("Book/ScanRecommendBook")
    Observable<BaseResultEntity<BookScanRecommendBookEntity>> scanRecommendBook(@Body RequestBody body);

    @POST("Book/UpShelveRecommendBook")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> upShelveRecommendBook(@Body RequestBody body);

    @POST("Book/UnShelve")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> unShelveBook(@Body RequestBody body);

    /**
     * Sits under Dashboard/ but parses into RecommendBookDetailEntity, a type no other Dashboard
     * call uses.
     */
    @POST("Dashboard/Book")
    Observable<BaseResultEntity<RecommendBookDetailEntity>> dashboardBook(@Body RequestBody body);

    @POST("Teacher/SetNotifyRead")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> setNotifyRead(@Body RequestBody body);

    /**
     * noteLike and removeNoteLike reply with the same TeacherNoteLikeEntity, so one handler can
     * read the result of either. likeSchoolBookVoice and removeVoiceLike reuse that type too.
     */
    @POST("Teacher/NoteLike")
    Observable<BaseResultEntity<TeacherNoteLikeEntity>> noteLike(@Body RequestBody body);

    @POST("Teacher/RemoveNoteLike")
    Observable<BaseResultEntity<TeacherNoteLikeEntity>> removeNoteLike(@Body RequestBody body);

    /**
     * TeacherModifyNoteLikeEntity is shared with modifyLikeVoice, so the note and voice versions
     * of this call parse alike.
     */
    @POST("Teacher/ModifyNoteLike")
    Observable<BaseResultEntity<TeacherModifyNoteLikeEntity>> modifyNoteLike(@Body RequestBody body);

    /**
     * The only call under BookList/, and it returns the shared MemberMobileLoginEntity.
     */
    @POST("BookList/GoOffBook")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> goOffBook(@Body RequestBody body);

    /**
     * Student/HomePage, HomeworkPage, WritingPage and StudentVoiceList each parse into a different
     * entity type, so no one reply model covers them.
     */
    @POST("Student/HomePage")
    Observable<BaseResultEntity<StudentHomePageEntity>> studentHomePage(@Body RequestBody body);

    /**
     * ListReadingBooks and ListReadBooks differ by one word in the path and parse into different
     * entity classes. Mixing them up still compiles, because both take a RequestBody.
     */
    @POST("Student/ListReadingBooks")
    Observable<BaseResultEntity<StudentReadingListBooksEntity>> listStudentReadingBooks(@Body RequestBody body);

    @POST("Student/ListReadBooks")
    Observable<BaseResultEntity<StudentReadListBookEntity>> listStudentReadBooks(@Body RequestBody body);

    @Multipart
    @POST("Register/AppendInfoEx")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> appendRegisterInfoEx(@Part List<MultipartBody.Part> parts);

    /**
     * Device/Report, Device/UpdateDeviceToken and Device/VerifyToken all return the shared entity,
     * and nothing here orders them.
     */
    @POST("Device/Report")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> reportDevice(@Body RequestBody body);

    /**
     * Story/Index and News/Index both parse into StoryIndexEntity, so one model class serves
     * either reply.
     */
    @POST("Story/Index")
    Observable<BaseResultEntity<StoryIndexEntity>> storyIndex(@Body RequestBody body);

    @POST("News/Index")
    Observable<BaseResultEntity<StoryIndexEntity>> newsIndex(@Body RequestBody body);

    /**
     * The path keeps the spelling WinxinBind exactly. The method name differs, and only the path
     * string reaches the server.
     */
    @POST("Teacher/WinxinBind")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> bindWeixin(@Body RequestBody body);

    /**
     * Uses the matching WinxinUnBind path, with the same parameter and result types as bindWeixin.
     */
    @POST("Teacher/WinxinUnBind")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> unbindWeixin(@Body RequestBody body);

    @POST("Teacher/TodayStatistics")
    Observable<BaseResultEntity<TeacherTodayStatisticsEntity>> todayStatistics(@Body RequestBody body);

    /**
     * FamilyReadingPhoto/Like returns no data type of its own, unlike List and Load further down,
     * which have dedicated entities.
     */
    @POST("FamilyReadingPhoto/Like")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> likeFamilyReadingPhoto(@Body RequestBody body);

    /**
     * Home, ListArticles and LoadArticle under SchoolBook/ each parse into their own entity.
     */
    @POST("SchoolBook/Home")
    Observable<BaseResultEntity<SchoolBookHomeEntity>> schoolBookHome(@Body RequestBody body);

    @POST("SchoolBook/ListArticles")
    Observable<BaseResultEntity<SchoolBookListArticlesEntity>> listSchoolBookArticles(@Body RequestBody body);

    @POST("SchoolBook/LoadArticle")
    Observable<BaseResultEntity<SchoolBookLoadArticleEntity>> loadSchoolBookArticle(@Body RequestBody body);

    /**
     * Teacher/BatchLikeList returns a list entity. The similarly named Teacher/LikeBatchList below
     * returns only MemberMobileLoginEntity, and the two paths are easy to swap by mistake.
     */
    @POST("Teacher/BatchLikeList")
    Observable<BaseResultEntity<TeacherBatchLikeListEntity>> batchLikeList(@Body RequestBody body);

    @POST("SchoolBook/RemoveVoice")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> removeSchoolBookVoice(@Body RequestBody body);

    /**
     * The UnifiedBook calls each parse into a dedicated entity, so no reply can be read with
     * another call's model.
     */
    @POST("UnifiedBook/ListUnifiedBook")
    Observable<BaseResultEntity<UnifiedBookListUnifiedBookEntity>> listUnifiedBook(@Body RequestBody body);

    /**
     * Not a synonym of batchLikeList: the words in the path are in the other order and the reply
     * type differs.
     */
    @POST("Teacher/LikeBatchList")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> likeBatchList(@Body RequestBody body);

    @POST("UnifiedBook/Detail")
    Observable<BaseResultEntity<UnifiedBookDetailEntity>> unifiedBookDetail(@Body RequestBody body);

    @POST("UnifiedBook/LoadReading")
    Observable<BaseResultEntity<UnifiedBookLoadReadingEntity>> loadUnifiedBookReading(@Body RequestBody body);

    @POST("UnifiedBook/LoadExamQuestionList")
    Observable<BaseResultEntity<UnifiedBookLoadExamQuestionListEntity>> loadUnifiedBookExamQuestionList(@Body RequestBody body);

    @POST("UnifiedBook/LoadUnifiedBookNotes")
    Observable<BaseResultEntity<UnifiedBookLoadUnifiedBookNotesEntity>> loadUnifiedBookNotes(@Body RequestBody body);

    /**
     * Advertisement/ReadOrCloseAdvertisement, further down, returns only the shared entity, while
     * this call has its own.
     */
    @POST("Advertisement/HomeAdvertisement")
    Observable<BaseResultEntity<AdvertisementHomeAdvertisementEntity>> homeAdvertisement(@Body RequestBody body);

    @POST("UnifiedBook/Outline")
    Observable<BaseResultEntity<UnifiedBookOutlineEntity>> unifiedBookOutline(@Body RequestBody body);

    @POST("UnifiedBook/LoadReadingStage")
    Observable<BaseResultEntity<UnifiedBookLoadReadingStageEntity>> loadUnifiedBookReadingStage(@Body RequestBody body);

    /**
     * The path and the method both keep the spelling Recommand. Editing it in the path string
     * changes the URL requested.
     */
    @POST("TeacherPromotionClass/RecommandClassList")
    Observable<BaseResultEntity<TeacherPromotionClassRecommandClassListEntity>> recommandClassList(@Body RequestBody body);

    /**
     * Returns the ClassesBean type nested in recommandClassList's result, so a newly created class
     * has the same class as the entry type declared there.
     */
    @POST("TeacherPromotionClass/CreateNewClass")
    Observable<BaseResultEntity<TeacherPromotionClassRecommandClassListEntity.ClassesBean>> createPromotionClass(@Body RequestBody body);

    /**
     * Teacher/ReadingStatistics, VoiceStatistics and VoiceStatisticsIndex each have their own
     * payload type. voiceStatistics and voiceStatisticsIndex differ only by the Index suffix in
     * the path.
     */
    @POST("Teacher/ReadingStatistics")
    Observable<BaseResultEntity<TeacherReadingStatisticsEntity>> readingStatistics(@Body RequestBody body);

    @POST("Contacts/AllTeacherAndParent")
    Observable<BaseResultEntity<ContactsAllTeacherAndParentEntity>> allTeacherAndParentContacts(@Body RequestBody body);

    @POST("Contacts/AllTeacherAndStudent")
    Observable<BaseResultEntity<ContactsAllTeacherAndStudentEntity>> allTeacherAndStudentContacts(@Body RequestBody body);

    @POST("Teacher/VoiceStatistics")
    Observable<BaseResultEntity<TeacherVoiceStatisticsEntity>> voiceStatistics(@Body RequestBody body);

    /**
     * Writing/WritingTasks, WritingTaskDetail and WritingDetail parse into three separate
     * entities. Task detail and writing detail are different paths despite their similar names.
     */
    @POST("Writing/WritingTasks")
    Observable<BaseResultEntity<WritingWritingTasksEntity>> writingTasks(@Body RequestBody body);

    @POST("Writing/WritingTaskDetail")
    Observable<BaseResultEntity<WritingWritingTaskDetailEntity>> writingTaskDetail(@Body RequestBody body);

    @POST("Writing/WritingDetail")
    Observable<BaseResultEntity<WritingWritingDetailEntity>> writingDetail(@Body RequestBody body);

    @POST("SchoolBook/ListRecentVoice")
    Observable<BaseResultEntity<SchoolbookListRecentVoiceEntity>> listRecentSchoolBookVoice(@Body RequestBody body);

    /**
     * Reuses TeacherNoteLikeEntity, the type noteLike returns, so note likes and voice likes reply
     * in one shape.
     */
    @POST("SchoolBook/LikeVoice")
    Observable<BaseResultEntity<TeacherNoteLikeEntity>> likeSchoolBookVoice(@Body RequestBody body);

    /**
     * Unlike likeSchoolBookVoice, this like has its own WritingLikeWritingEntity reply type.
     */
    @POST("Writing/LikeWriting")
    Observable<BaseResultEntity<WritingLikeWritingEntity>> likeWriting(@Body RequestBody body);

    @POST("Writing/CommentWriting")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> commentWriting(@Body RequestBody body);

    @POST("FamilyReadingPhoto/List")
    Observable<BaseResultEntity<FamilyReadingPhotoListEntity>> familyReadingPhotoList(@Body RequestBody body);

    @POST("FamilyReadingPhoto/Load")
    Observable<BaseResultEntity<FamilyReadingPhotoLoadEntity>> loadFamilyReadingPhoto(@Body RequestBody body);

    /**
     * BookReading/Index and BookReading/LoadIndexByType share BookReadingIndexEntity, so one model
     * reads either reply.
     */
    @POST("BookReading/Index")
    Observable<BaseResultEntity<BookReadingIndexEntity>> bookReadingIndex(@Body RequestBody body);

    @POST("Homework/ListSubjects")
    Observable<BaseResultEntity<HomeworkListSubjectsEntity>> listHomeworkSubjects(@Body RequestBody body);

    /**
     * One of three message-sending calls on different controllers: Teacher/, Dashboard/ and
     * SchoolBook/. All three take a RequestBody and return the shared entity, so nothing in their
     * types tells them apart.
     */
    @POST("Teacher/SendMessageToTodayUnreadStudent")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> sendMessageToTodayUnreadStudents(@Body RequestBody body);

    @POST("Dashboard/SendMessageToBookUnreadStudent")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> sendMessageToBookUnreadStudents(@Body RequestBody body);

    /**
     * BookReading/RecommendNote and SchoolBook/RecommendStudentVoice both reply with
     * BookReadingRecommendNoteEntity, while their cancel paths reply with the shared
     * MemberMobileLoginEntity.
     */
    @POST("BookReading/RecommendNote")
    Observable<BaseResultEntity<BookReadingRecommendNoteEntity>> recommendReadingNote(@Body RequestBody body);

    @POST("BookReading/CancelRecommendNote")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> cancelRecommendReadingNote(@Body RequestBody body);

    @POST("Homework/MessageList")
    Observable<BaseResultEntity<HomeworkMessageListEntity>> homeworkMessageList(@Body RequestBody body);

    /**
     * The path segment ReplayMessage is kept as written, and the method name follows it. The path
     * string is what is sent.
     */
    @POST("Homework/ReplayMessage")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> replayHomeworkMessage(@Body RequestBody body);

    @POST("Homework/EditMessage")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> editHomeworkMessage(@Body RequestBody body);

    /**
     * SetAllowPublishHomework and SetIsMessageAtNight return the shared entity, and whatever value
     * they set travels in the caller's RequestBody.
     */
    @POST("Teacher/SetAllowPublishHomework")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> setAllowPublishHomework(@Body RequestBody body);

    @POST("Teacher/SetIsMessageAtNight")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> setMessageAtNight(@Body RequestBody body);

    @POST("Homework/List")
    Observable<BaseResultEntity<HomeworkListEntity>> listHomework(@Body RequestBody body);

    /**
     * The path is Homework/Load, shorter than the method name, so renaming the method would not
     * change the request.
     */
    @POST("Homework/Load")
    Observable<BaseResultEntity<HomeworkLoadByDateEntity>> loadHomeworkByDate(@Body RequestBody body);

    /**
     * Teacher/InClassTasks and Teacher/ClassBaseCamp share TeacherTaskMenuEntity, so both replies
     * parse into the same model.
     */
    @POST("Teacher/InClassTasks")
    Observable<BaseResultEntity<TeacherTaskMenuEntity>> inClassTasks(@Body RequestBody body);

    /**
     * Teacher/AllFunctionsNew and Teacher/HomeNew share TeacherHomeEntity. The New suffix lives
     * only in the paths, not in the method names.
     */
    @POST("Teacher/AllFunctionsNew")
    Observable<BaseResultEntity<TeacherHomeEntity>> allFunctions(@Body RequestBody body);

    /**
     * Also a path ending in New. Dropping the suffix from the string would request a different
     * URL.
     */
    @POST("Teacher/SetHomeMenuNew")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> setHomeMenu(@Body RequestBody body);

    @POST("Teacher/LoadSchoolByCountyId")
    Observable<BaseResultEntity<TeacherLoadSchoolByCountyIdEntity>> loadSchoolByCountyId(@Body RequestBody body);

    @Multipart
    @POST("Teacher/UpdateAvatar")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> updateAvatar(@Part List<MultipartBody.Part> parts);

    @POST("Device/UpdateDeviceToken")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> updateDeviceToken(@Body RequestBody body);

    /**
     * The Question group mixes replies with dedicated entities (ListCapabilityIndices,
     * QuestionDetail, Book, EditQuestionDetail, QuestionList, BookWithQuestions) with Submit and
     * AuditQuestion, which return the shared entity.
     */
    @POST("Question/ListCapabilityIndices")
    Observable<BaseResultEntity<ListCapabilityIndicesEntity>> listCapabilityIndices(@Body RequestBody body);

    @POST("Question/Submit")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> submitQuestion(@Body RequestBody body);

    @POST("Question/QuestionDetail")
    Observable<BaseResultEntity<QuestionQuestionDetailEntity>> questionDetail(@Body RequestBody body);

    @POST("Question/Book")
    Observable<BaseResultEntity<QuestionBookEntity>> questionBook(@Body RequestBody body);

    @POST("BookShop/LoadBrAccessToken")
    Observable<BaseResultEntity<BookShopLoadBrAccessTokenEntity>> loadBookShopAccessToken(@Body RequestBody body);

    @POST("Question/EditQuestionDetail")
    Observable<BaseResultEntity<EditQuestionDetailEntity>> editQuestionDetail(@Body RequestBody body);

    /**
     * Parses into QuestionQuestionDetailEntity, the same type as questionDetail, not into a
     * list-specific class.
     */
    @POST("Question/QuestionList")
    Observable<BaseResultEntity<QuestionQuestionDetailEntity>> questionList(@Body RequestBody body);

    @POST("Question/AuditQuestion")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> auditQuestion(@Body RequestBody body);

    @POST("Student/HomeworkPage")
    Observable<BaseResultEntity<StudentHomeWorkPageEntity>> studentHomeworkPage(@Body RequestBody body);

    @POST("Student/WritingPage")
    Observable<BaseResultEntity<StudentWritingPageEntity>> studentWritingPage(@Body RequestBody body);

    @POST("Teacher/VoiceStatisticsIndex")
    Observable<BaseResultEntity<TeacherVoiceStatisticsIndexEntity>> voiceStatisticsIndex(@Body RequestBody body);

    @POST("Student/StudentVoiceList")
    Observable<BaseResultEntity<StudentHomePageVoiceListEntity>> studentVoiceList(@Body RequestBody body);

    /**
     * Teacher/UpdateInfo and TeacherPromotionClass/UpdateInfo end in the same segment but sit
     * under different controllers. Both return the shared entity.
     */
    @POST("Teacher/UpdateInfo")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> updateTeacherInfo(@Body RequestBody body);

    @POST("Student/StudentVoiceListDetail")
    Observable<BaseResultEntity<StudentStudentVoiceListDetailEntity>> studentVoiceListDetail(@Body RequestBody body);

    @POST("TeacherPromotionClass/UpdateInfo")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> updatePromotionClassInfo(@Body RequestBody body);

    @POST("Teacher/SetClassRank")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> setClassRank(@Body RequestBody body);

    @POST("Advertisement/ReadOrCloseAdvertisement")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> readOrCloseAdvertisement(@Body RequestBody body);

    @POST("BookReading/LoadIndexByType")
    Observable<BaseResultEntity<BookReadingIndexEntity>> loadBookReadingIndexByType(@Body RequestBody body);

    /**
     * BookShop/WxPay and BookShop/AliPay each return their own entity, so the two payment replies
     * are parsed differently.
     */
    @POST("BookShop/WxPay")
    Observable<BaseResultEntity<BookShopWxPayEntity>> wxPay(@Body RequestBody body);

    @POST("Teacher/ClassBaseCamp")
    Observable<BaseResultEntity<TeacherTaskMenuEntity>> classBaseCamp(@Body RequestBody body);

    /**
     * Shares its reply type with recommendReadingNote. Its paired cancel path under SchoolBook/
     * follows directly.
     */
    @POST("SchoolBook/RecommendStudentVoice")
    Observable<BaseResultEntity<BookReadingRecommendNoteEntity>> recommendStudentVoice(@Body RequestBody body);

    @POST("SchoolBook/CancelRecommendStudentVoice")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> cancelRecommendStudentVoice(@Body RequestBody body);

    /**
     * ModifyLikeVoice and RemoveVoiceLike reuse the note-like reply types,
     * TeacherModifyNoteLikeEntity and TeacherNoteLikeEntity, even though they sit under
     * SchoolBook/.
     */
    @POST("SchoolBook/ModifyLikeVoice")
    Observable<BaseResultEntity<TeacherModifyNoteLikeEntity>> modifyLikeVoice(@Body RequestBody body);

    @POST("SchoolBook/RemoveVoiceLike")
    Observable<BaseResultEntity<TeacherNoteLikeEntity>> removeVoiceLike(@Body RequestBody body);

    @POST("SchoolBook/SendMessageToUnVoiceStudent")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> sendMessageToUnVoiceStudents(@Body RequestBody body);

    @POST("BookShop/AliPay")
    Observable<BaseResultEntity<BookShopAliPayEntity>> aliPay(@Body RequestBody body);

    /**
     * In the FollowReading group, seven paths return the shared MemberMobileLoginEntity:
     * ReservationAndCancel, CourseCollect, CourseUnShelve, RemoveSearchHistory,
     * CreateSearchHistory, LiveStart and SaveInfo. The rest have reply types of their own.
     */
    @POST("FollowReading/Index")
    Observable<BaseResultEntity<FollowReadingIndexEntity>> followReadingIndex(@Body RequestBody body);

    @POST("FollowReading/ListStarTeachers")
    Observable<BaseResultEntity<FollowReadingListStarTeachersEntity>> listStarTeachers(@Body RequestBody body);

    @POST("FollowReading/TeacherDetail")
    Observable<BaseResultEntity<FollowReadingTeacherDetailEntity>> followReadingTeacherDetail(@Body RequestBody body);

    @POST("FollowReading/LoadLessonCatalog")
    Observable<BaseResultEntity<LoadLessonCatalogEntity>> loadLessonCatalog(@Body RequestBody body);

    @POST("FollowReading/LiveLessonList")
    Observable<BaseResultEntity<LiveLessonListEntity>> liveLessonList(@Body RequestBody body);

    @POST("FollowReading/OtherLessonList")
    Observable<BaseResultEntity<OtherLessonListEntity>> otherLessonList(@Body RequestBody body);

    @POST("FollowReading/CourseDetail")
    Observable<BaseResultEntity<FollowReadingCourseDetailEntity>> courseDetail(@Body RequestBody body);

    @POST("FollowReading/LessonViewHistory")
    Observable<BaseResultEntity<FollowReadingLessonViewHistoryEntity>> lessonViewHistory(@Body RequestBody body);

    @POST("FollowReading/MyCourseList")
    Observable<BaseResultEntity<FollowReadingMyCourseListEntity>> myCourseList(@Body RequestBody body);

    /**
     * MyClassStatistics and LoadStatisticsByCourse share FollowReadingMyClassStatisticsEntity, so
     * one model reads both replies.
     */
    @POST("FollowReading/MyClassStatistics")
    Observable<BaseResultEntity<FollowReadingMyClassStatisticsEntity>> myClassStatistics(@Body RequestBody body);

    @POST("FollowReading/LoadLiveUrlConfig")
    Observable<BaseResultEntity<LoadLiveUrlConfigEntity>> loadLiveUrlConfig(@Body RequestBody body);

    @POST("FollowReading/LoadStatisticsByCourse")
    Observable<BaseResultEntity<FollowReadingMyClassStatisticsEntity>> loadStatisticsByCourse(@Body RequestBody body);

    @POST("FollowReading/GroupUserSign")
    Observable<BaseResultEntity<GroupUserSignEntity>> groupUserSign(@Body RequestBody body);

    @POST("FollowReading/LiveDetail")
    Observable<BaseResultEntity<LiveDetailEntity>> liveDetail(@Body RequestBody body);

    @POST("FollowReading/ReservationAndCancel")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> reservationAndCancel(@Body RequestBody body);

    @POST("FollowReading/CourseCollect")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> courseCollect(@Body RequestBody body);

    @POST("FollowReading/CourseUnShelve")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> courseUnShelve(@Body RequestBody body);

    /**
     * SearchHistory returns the list, while RemoveSearchHistory and CreateSearchHistory return
     * only the shared entity. A caller who needs the updated list after either must call
     * searchHistory again.
     */
    @POST("FollowReading/SearchHistory")
    Observable<BaseResultEntity<FollowReadingSearchHistoryEntity>> searchHistory(@Body RequestBody body);

    @POST("FollowReading/RemoveSearchHistory")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> removeSearchHistory(@Body RequestBody body);

    @POST("FollowReading/CreateSearchHistory")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> createSearchHistory(@Body RequestBody body);

    /**
     * QuickSearch and SearchResult are separate paths with separate reply types.
     */
    @POST("FollowReading/QuickSearch")
    Observable<BaseResultEntity<FollowReadingQuickSearchEntity>> quickSearch(@Body RequestBody body);

    @POST("FollowReading/SearchResult")
    Observable<BaseResultEntity<FollowReadingSearchResultEntity>> searchResult(@Body RequestBody body);

    /**
     * The path is LiveStart while the method is startLive. Only the path string affects the
     * request.
     */
    @POST("FollowReading/LiveStart")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> startLive(@Body RequestBody body);

    @POST("FollowReading/LiveStatusInfo")
    Observable<BaseResultEntity<LiveStatusInfoEntity>> liveStatusInfo(@Body RequestBody body);

    /**
     * Replies with its own LiveLikeEntity rather than one of the note-like types the other like
     * calls reuse.
     */
    @POST("FollowReading/LiveLike")
    Observable<BaseResultEntity<LiveLikeEntity>> likeLive(@Body RequestBody body);

    @POST("Question/BookWithQuestions")
    Observable<BaseResultEntity<QuestionBookWithQuestionsEntity>> bookWithQuestions(@Body RequestBody body);

    /**
     * Sent as form parts. It is the only Writing call that does not take a RequestBody.
     */
    @Multipart
    @POST("Writing/PublishWritingTask")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> publishWritingTask(@Part List<MultipartBody.Part> parts);

    @POST("Device/VerifyToken")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> verifyDeviceToken(@Body RequestBody body);

    @POST("FamilyReadingPhoto/CommentFamilyReadingPhoto")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> commentFamilyReadingPhoto(@Body RequestBody body);

    @POST("Teacher/SystemRequirements")
    Observable<BaseResultEntity<TeacherSystemRequirementsEntity>> systemRequirements(@Body RequestBody body);

    /**
     * Returns TeacherSetTeacherInfoToSeeEntity, while the other Set paths under Teacher/ return
     * the shared entity.
     */
    @POST("Teacher/SetTeacherInfoToSee")
    Observable<BaseResultEntity<TeacherSetTeacherInfoToSeeEntity>> setTeacherInfoToSee(@Body RequestBody body);

    /**
     * The path segment LoadAdmissionYearbyGrade has a lower-case b, unlike the method name, and
     * the string is sent exactly as written.
     */
    @POST("Teacher/LoadAdmissionYearbyGrade")
    Observable<BaseResultEntity<TeacherLoadadMissionYearByGradeEntity>> loadAdmissionYearByGrade(@Body RequestBody body);

    @POST("News/ReadingMoreHealth")
    Observable<BaseResultEntity<NewsReadingMoreHealthEntity>> readingMoreHealth(@Body RequestBody body);

    @POST("Teacher/ReadingForDetail")
    Observable<BaseResultEntity<TeacherReadingForDetailEntity>> readingForDetail(@Body RequestBody body);

    @POST("Teacher/ReadingNotesByYouLike")
    Observable<BaseResultEntity<TeacherReadingNotesByYouLikeEntity>> readingNotesByYouLike(@Body RequestBody body);

    @POST("Teacher/VoiceByYouLike")
    Observable<BaseResultEntity<TeacherVoiceByYouLikeEntity>> voiceByYouLike(@Body RequestBody body);

    /**
     * Another path with a New suffix that the method name drops.
     */
    @POST("SchoolBook/AddVoiceNew")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> addSchoolBookVoice(@Body RequestBody body);

    /**
     * ListBackgroundMusicCatalog and ListBackgroundMusic are separate calls under StudentVoice/
     * with separate entities.
     */
    @POST("StudentVoice/ListBackgroundMusicCatalog")
    Observable<BaseResultEntity<StudentVoiceListBackgroundMusicCatalogEntity>> listBackgroundMusicCatalog(@Body RequestBody body);

    @POST("StudentVoice/ListBackgroundMusic")
    Observable<BaseResultEntity<StudentVoiceListBackgroundMusicEntity>> listBackgroundMusic(@Body RequestBody body);

    /**
     * Returns the TagsBean type nested three levels inside DiaryIndexNewEntity, so a new tag has
     * the same class as the tag type declared under diaryIndex's reply.
     */
    @POST("Diary/AddDiaryTag")
    Observable<BaseResultEntity<DiaryIndexNewEntity.TimeDatasBean.DiariesBean.TagsBean>> addDiaryTag(@Body RequestBody body);

    @POST("Diary/ListDiaryTag")
    Observable<BaseResultEntity<DiaryListDiaryTagEntity>> listDiaryTags(@Body RequestBody body);

    /**
     * Returns only the shared entity, so this reply does not carry an updated tag list.
     * listDiaryTags has to be called to get one.
     */
    @POST("Diary/RemoveDiaryTag")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> removeDiaryTag(@Body RequestBody body);

    @POST("Diary/Detail")
    Observable<BaseResultEntity<DiaryDetailEntity>> diaryDetail(@Body RequestBody body);

    @POST("Diary/LikeDiary")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> likeDiary(@Body RequestBody body);

    @POST("Diary/CommentDiary")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> commentDiary(@Body RequestBody body);

    @POST("Diary/RemoveDiary")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> removeDiary(@Body RequestBody body);

    @POST("Diary/DiaryCalendar")
    Observable<BaseResultEntity<DiaryCalendarEntity>> diaryCalendar(@Body RequestBody body);

    /**
     * Parses into DiaryIndexNewEntity, the type whose nested TagsBean is what addDiaryTag returns.
     */
    @POST("Diary/Index")
    Observable<BaseResultEntity<DiaryIndexNewEntity>> diaryIndex(@Body RequestBody body);

    @POST("Diary/ListByDate")
    Observable<BaseResultEntity<DiaryListByDateEntity>> listDiaryByDate(@Body RequestBody body);

    /**
     * Multipart. It is the only FollowReading call that sends form parts instead of a RequestBody.
     */
    @Multipart
    @POST("FollowReading/SaveInfo")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> saveFollowReadingInfo(@Part List<MultipartBody.Part> parts);

    /**
     * Member/SendSmsCode, Register/VerifySmsCode and Member/MobileLogin live on two controllers,
     * and this interface enforces no order between them.
     */
    @POST("Member/SendSmsCode")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> sendSmsCode(@Body RequestBody body);

    /**
     * Multipart, and unlike the other four multipart calls it returns a dedicated entity,
     * DiaryPublishDiaryEntity.
     */
    @Multipart
    @POST("Diary/PublishDiary")
    Observable<BaseResultEntity<DiaryPublishDiaryEntity>> publishDiary(@Part List<MultipartBody.Part> parts);

    /**
     * MemberMobileLoginEntity, the payload type returned here, is the one many action calls in
     * this interface reuse.
     */
    @POST("Member/MobileLogin")
    Observable<BaseResultEntity<MemberMobileLoginEntity>> mobileLogin(@Body RequestBody body);

    @POST("Register/VerifySmsCode")
    Observable<BaseResultEntity<RegisterVerifySmsCodeEntity>> verifySmsCode(@Body RequestBody body);

    @POST("Teacher/HomeNew")
    Observable<BaseResultEntity<TeacherHomeEntity>> teacherHome(@Body RequestBody body);

    @POST("Teacher/Information")
    Observable<BaseResultEntity<TeacherInformationEntity>> teacherInformation(@Body RequestBody body);

    @POST("Teacher/ListReading")
    Observable<BaseResultEntity<TeacherListReadingEntity>> listTeacherReading(@Body RequestBody body);

    @POST("Teacher/Students")
    Observable<BaseResultEntity<TeacherStudentsEntity>> teacherStudents(@Body RequestBody body);

    @POST("Teacher/MessageCenter")
    Observable<BaseResultEntity<MessageCenterEntity>> messageCenter(@Body RequestBody body);

    /**
     * Chat/Token and Chat/MemberInfo both parse into ChatTokenEntity, so member info arrives in
     * the same model as the token.
     */
    @POST("Chat/Token")
    Observable<BaseResultEntity<ChatTokenEntity>> chatToken(@Body RequestBody body);

    @POST("Chat/MemberInfo")
    Observable<BaseResultEntity<ChatTokenEntity>> chatMemberInfo(@Body RequestBody body);

    /**
     * The Library calls each have a dedicated entity. Library/Books and Library/Book differ by one
     * letter and return LibraryBooksEntity and LibraryBookEntity respectively.
     */
    @POST("Library/Tags")
    Observable<BaseResultEntity<LibraryTagsEntity>> libraryTags(@Body RequestBody body);

    @POST("Library/Books")
    Observable<BaseResultEntity<LibraryBooksEntity>> libraryBooks(@Body RequestBody body);

    @POST("Library/Rank")
    Observable<BaseResultEntity<LibraryRankEntity>> libraryRank(@Body RequestBody body);

    @POST("Library/Book")
    Observable<BaseResultEntity<LibraryBookEntity>> libraryBook(@Body RequestBody body);

    @POST("Library/StudentList")
    Observable<BaseResultEntity<LibraryStudentListEntity>> libraryStudentList(@Body RequestBody body);

    /**
     * Dashboard/Index, RecommendBooks, Notes, ClassStudents and ClassStudentsWeekReading each
     * parse into their own entity.
     */
    @POST("Dashboard/Index")
    Observable<BaseResultEntity<DashboardIndexEntity>> dashboardIndex(@Body RequestBody body);

    @POST("Dashboard/RecommendBooks")
    Observable<BaseResultEntity<DashboardRecommendBooksEntity>> dashboardRecommendBooks(@Body RequestBody body);

    @POST("Dashboard/Notes")
    Observable<BaseResultEntity<DashboardNotesEntity>> dashboardNotes(@Body RequestBody body);

    @POST("Dashboard/ClassStudents")
    Observable<BaseResultEntity<DashboardClassStudentsEntity>> dashboardClassStudents(@Body RequestBody body);

    @POST("Dashboard/ClassStudentsWeekReading")
    Observable<BaseResultEntity<DashboardClassStudentsWeekReadingEntity>> dashboardClassStudentsWeekReading(@Body RequestBody body);

    /**
     * Returns TeacherMyClassEntity, whose nested ClassesBean is what createClassV2 and bindClassV2
     * return.
     */
    @POST("Teacher/MyClass")
    Observable<BaseResultEntity<TeacherMyClassEntity>> myClass(@Body RequestBody body);

    /**
     * Replies with a single ClassesBean rather than the whole class list, so the result has the
     * same class as the entry type nested in myClass's reply.
     */
    @POST("Teacher/CreateNewClassV2")
    Observable<BaseResultEntity<TeacherMyClassEntity.ClassesBean>> createClassV2(@Body RequestBody body);

    /**
     * Same reply type as createClassV2. The V2 suffix appears only in the paths, and those must
     * stay as written.
     */
    @POST("Teacher/BindClassV2")
    Observable<BaseResultEntity<TeacherMyClassEntity.ClassesBean>> bindClassV2(@Body RequestBody body);
}
