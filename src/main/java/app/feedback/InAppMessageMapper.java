/*
 * Does two unrelated jobs, chosen by which interface method is called, and casts the two
 * constructor arguments differently for each. apply turns campaign content into a typed in-app
 * message. It reads the campaign id and name for the vanilla or experimental payload case, then
 * checks the fields that the modal, card, image-only or banner layout requires. It returns a
 * stream holding one TriggeredMessage, or EmptyStream.INSTANCE when the payload case or message
 * type is not handled. c stores a star rating on a product row's questionnaire, just as
 * FeedbackProductAdapter's own rating listener does.
 */
package app.feedback;

import android.text.TextUtils;

import checks.Require;

import com.dravirel.module.pojos.Questionnaire;
import com.google.firebase.inappmessaging.MessagesProto$Content;
import com.google.firebase.inappmessaging.model.MessageType;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;

import debug.DebugLog;
import experiments.ExperimentPayload;
import functions.Mapper;
import inappmodel.Action;
import inappmodel.BannerMessage;
import inappmodel.CampaignMetadata;
import inappmodel.CardMessage;
import inappmodel.GenericMessage;
import inappmodel.ImageData;
import inappmodel.ImageOnlyMessage;
import inappmodel.InAppMessage;
import inappmodel.MessageDecoder;
import inappmodel.ModalMessage;
import inappmodel.Text;
import inappmodel.TriggeredMessage;
import sources.Streams;
import stream.MessageStreamManager;
import stream.PayloadDispatcher;
import streams.EmptyStream;

import java.util.Map;

public final class InAppMessageMapper implements com.willy.ratingbar.a_2.a_3, Mapper {

  /**
   * For apply, target is a MessageStreamManager and argument a String placed into each
   * TriggeredMessage. For c, they are a FeedbackProductAdapter and one of its ProductViewHolders.
   */
  public final Object target;
  public final Object argument;
  public InAppMessageMapper(Object target, Object argument) {
    this.target = target;
    this.argument = argument;
  }

  // Turns a campaign's content into a triggered message, or an empty result when it can't be shown.
  @Override
  public final Object apply(Object thickContent) {
    final MessageStreamManager target = (MessageStreamManager) this.target;
    final String argument = (String) this.argument;
    CampaignProto$ThickContent content = (CampaignProto$ThickContent) thickContent;
      String campaignId;
      String campaignName;
      // The id and name are read from different parts of the content in the two handled payload
      // cases. Any other case returns an empty stream before anything else is read.
      if (content.C().equals(CampaignProto$ThickContent.PayloadCase.VANILLA_PAYLOAD)) {
          campaignId = content.F().z();
          campaignName = content.F().A();
      } else {
          if (!content.C().equals(CampaignProto$ThickContent.PayloadCase.EXPERIMENTAL_PAYLOAD)) {
              return EmptyStream.INSTANCE;
          }

          campaignId = content.A().z();
          campaignName = content.A().A();
          // When the content's test flag (the same value later kept as isTestMessage) is false, a
          // task built from the dispatcher and the experiment payload is passed to the
          // dispatcher's executor before mapping continues.
          if (!content.B()) {
              PayloadDispatcher dispatcher = target.dispatcher;
              ExperimentPayload experimentPayload = content.A().D();
              dispatcher.executor.execute(new androidx.fragment.app.e_2(dispatcher, experimentPayload, 3));
          }
      }

      // contentData, the test flag and the data map are read once here and reused by every message
      // type below.
      MessagesProto$Content contentData = content.y();
      boolean isTestMessage = content.B();
      Map<String, String> data = content.z();
      // Content, id and name are checked here, before the metadata and message fields are built
      // from them.
      Require.notNull(contentData, "FirebaseInAppMessaging content cannot be null.");
      Require.notNull(campaignId, "FirebaseInAppMessaging campaign id cannot be null.");
      Require.notNull(campaignName, "FirebaseInAppMessaging campaign name cannot be null.");
      contentData.toString();
      DebugLog.log();
      // This metadata is shared by every supported message type below; the unsupported branch
      // builds its own equal copy.
      CampaignMetadata campaignMetadata = new CampaignMetadata(campaignId, campaignName, isTestMessage);
      InAppMessage inAppMessage;
      // Each case ends either in a throw or in the break inside its final else, so no case falls
      // through into the next.
      switch (contentData.C()) {
          case MODAL: {
              com.google.firebase.inappmessaging.g_2 modalMessage = contentData.D();
              String backgroundHexColor = null;
              if (!TextUtils.isEmpty(modalMessage.A())) {
                  backgroundHexColor = modalMessage.A();
              }

              ImageData imageData = null;
              // The image is optional and is built only from a non-empty URL; otherwise imageData
              // stays null.
              if (!TextUtils.isEmpty(modalMessage.D())) {
                  String nullableImageUrl = modalMessage.D();
                  if (TextUtils.isEmpty(nullableImageUrl)) {
                      nullableImageUrl = null;
                  }

                  if (TextUtils.isEmpty(nullableImageUrl)) {
                      throw new IllegalArgumentException("ImageData model must have an imageUrl");
                  }

                  imageData = new ImageData(nullableImageUrl);
              }

              Action action = null;
              if (modalMessage.F()) {
                  // The action, body and title are each decoded only when their presence check
                  // passes and stay null otherwise; of these, only a missing title is rejected.
                  action = MessageDecoder.action(modalMessage.y(), modalMessage.z());
              }
              Text body = null;
              if (modalMessage.G()) {
                  body = MessageDecoder.text(modalMessage.B());
              }

              Text title = null;
              if (modalMessage.H()) {
                  title = MessageDecoder.text(modalMessage.E());
              }

              // The checks run in this order, so the first failing one decides the error. For
              // example, a modal with neither a title nor a background color fails on the title.
              if (title == null) {
                  throw new IllegalArgumentException("Modal model must have a title");
              } else if (action != null && action.button == null) {
                  throw new IllegalArgumentException("Modal model action must be null or have a button");
              } else if (TextUtils.isEmpty(backgroundHexColor)) {
                  throw new IllegalArgumentException("Modal model must have a background color");
              } else {
                  inAppMessage = new ModalMessage(campaignMetadata, title, body, imageData, action, backgroundHexColor, data, null);
                  break;
              }
          }
          case CARD: {
              com.google.firebase.inappmessaging.e_2 cardMessage = contentData.z();
              Text title = null;
              if (cardMessage.N()) {
                  title = MessageDecoder.text(cardMessage.H());
              }
              Text body = null;
              if (cardMessage.I()) {
                  body = MessageDecoder.text(cardMessage.z());
              }

              String backgroundHexColor = null;
              if (!TextUtils.isEmpty(cardMessage.y())) {
                  backgroundHexColor = cardMessage.y();
              }

              Action primaryAction = null;
              // Either of two checks is enough to decode the primary action, and the secondary
              // action below follows the same rule.
              if (cardMessage.J() || cardMessage.K()) {
                  primaryAction = MessageDecoder.action(cardMessage.D(), cardMessage.E());
              }

              Action secondaryAction = null;
              if (cardMessage.L() || cardMessage.M()) {
                  secondaryAction = MessageDecoder.action(cardMessage.F(), cardMessage.G());
              }

              ImageData imageData = null;
              if (!TextUtils.isEmpty(cardMessage.C())) {
                  String nullableImageUrl = cardMessage.C();
                  if (TextUtils.isEmpty(nullableImageUrl)) {
                      nullableImageUrl = null;
                  }

                  if (TextUtils.isEmpty(nullableImageUrl)) {
                      throw new IllegalArgumentException("ImageData model must have an imageUrl");
                  }

                  imageData = new ImageData(nullableImageUrl);
              }

              ImageData secondaryImageData = null;
              if (!TextUtils.isEmpty(cardMessage.B())) {
                  String nullableImageUrl = cardMessage.B();
                  if (TextUtils.isEmpty(nullableImageUrl)) {
                      nullableImageUrl = null;
                  }

                  if (TextUtils.isEmpty(nullableImageUrl)) {
                      throw new IllegalArgumentException("ImageData model must have an imageUrl");
                  }

                  secondaryImageData = new ImageData(nullableImageUrl);
              }

              // A card needs a primary action with a button, a title, at least one of the two
              // images and a background color. For example, a card with only the second image URL
              // set still passes the image check.
              if (primaryAction == null) {
                  throw new IllegalArgumentException("Card model must have a primary action");
              } else if (primaryAction.button == null) {
                  throw new IllegalArgumentException("Card model must have a primary action button");
              } else if (secondaryAction != null && secondaryAction.button == null) {
                  throw new IllegalArgumentException("Card model secondary action must be null or have a button");
              } else if (title == null) {
                  throw new IllegalArgumentException("Card model must have a title");
              } else if (imageData == null && secondaryImageData == null) {
                  throw new IllegalArgumentException("Card model must have at least one image");
              } else if (TextUtils.isEmpty(backgroundHexColor)) {
                  throw new IllegalArgumentException("Card model must have a background color");
              } else {
                  // Both images are passed as found, so one of them may be null.
                  inAppMessage = new CardMessage(campaignMetadata, title, body, imageData, secondaryImageData, backgroundHexColor, primaryAction, secondaryAction, data, null);
                  break;
              }
          }
          case IMAGE_ONLY: {
              com.google.firebase.inappmessaging.f_2 imageOnlyMessage = contentData.B();
              ImageData imageData = null;
              if (!TextUtils.isEmpty(imageOnlyMessage.A())) {
                  String nullableImageUrl = imageOnlyMessage.A();
                  if (TextUtils.isEmpty(nullableImageUrl)) {
                      nullableImageUrl = null;
                  }

                  if (TextUtils.isEmpty(nullableImageUrl)) {
                      throw new IllegalArgumentException("ImageData model must have an imageUrl");
                  }

                  imageData = new ImageData(nullableImageUrl);
              }

              Action action = null;
              // Image-only and banner actions are built through actionBuilder and, unlike modal
              // and card actions, are not checked for a button.
              if (imageOnlyMessage.B()) {
                  action = MessageDecoder.actionBuilder(imageOnlyMessage.y()).build();
              }

              // The image is the one required part of an image-only message.
              if (imageData == null) {
                  throw new IllegalArgumentException("ImageOnly model must have image data");
              }

              inAppMessage = new ImageOnlyMessage(campaignMetadata, imageData, action, data, null);
              break;
          }
          case BANNER: {
              com.google.firebase.inappmessaging.c_2 bannerMessage = contentData.y();
              String backgroundHexColor = null;
              if (!TextUtils.isEmpty(bannerMessage.z())) {
                  backgroundHexColor = bannerMessage.z();
              }

              ImageData imageData = null;
              if (!TextUtils.isEmpty(bannerMessage.C())) {
                  String nullableImageUrl = bannerMessage.C();
                  if (TextUtils.isEmpty(nullableImageUrl)) {
                      nullableImageUrl = null;
                  }

                  if (TextUtils.isEmpty(nullableImageUrl)) {
                      throw new IllegalArgumentException("ImageData model must have an imageUrl");
                  }

                  imageData = new ImageData(nullableImageUrl);
              }

              Action action = null;
              if (bannerMessage.E()) {
                  action = MessageDecoder.actionBuilder(bannerMessage.y()).build();
              }

              Text body = null;
              if (bannerMessage.F()) {
                  body = MessageDecoder.text(bannerMessage.A());
              }

              Text title = null;
              if (bannerMessage.G()) {
                  title = MessageDecoder.text(bannerMessage.D());
              }

              // A banner needs only a title and a background color; image, action and body may all
              // be null.
              if (title == null) {
                  throw new IllegalArgumentException("Banner model must have a title");
              } else if (TextUtils.isEmpty(backgroundHexColor)) {
                  throw new IllegalArgumentException("Banner model must have a background color");
              } else {
                  inAppMessage = new BannerMessage(campaignMetadata, title, body, imageData, action, backgroundHexColor, data, null);
                  break;
              }
          }
          // Unhandled content types become an UNSUPPORTED message, which the return below turns
          // into an empty stream.
          default:
              inAppMessage = new GenericMessage(new CampaignMetadata(campaignId, campaignName, isTestMessage), MessageType.UNSUPPORTED, data);
              break;
      }

      // Supported messages are paired with the argument string in a TriggeredMessage and returned
      // as a stream.
      return inAppMessage.messageType.equals(MessageType.UNSUPPORTED) ? EmptyStream.INSTANCE : Streams.of(new TriggeredMessage(inAppMessage, argument));
  }
/**
 * Stores the rating as its decimal string on the questionnaire at the holder's current position,
 * then notifies the adapter's change listener if it is set. For example, 3.5 is stored as "3.5".
 */
@Override
public final void c(float rating) {
    FeedbackProductAdapter adapter=(FeedbackProductAdapter)this.target;
    FeedbackProductAdapter.ProductViewHolder holder=(FeedbackProductAdapter.ProductViewHolder)this.argument;
    Questionnaire questionnaire=(Questionnaire)adapter.questionnaires.get(holder.getBindingAdapterPosition());
    questionnaire.setRating(String.valueOf(rating));
    OnQuestionnaireChangeListener changeListener=adapter.changeListener;
    if(changeListener!=null){
        changeListener.onQuestionnaireChanged(questionnaire);
    }
}
}
