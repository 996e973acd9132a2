/*
 * Shows the magazine's page thumbnails as a grid, with one column for each article that has pages
 * and that article's pages stacked down it. The constructor copies every thumbnail file into a
 * Thumb_App folder, sizes cells from the screen and wires the seek bar. onDraw lays the cells out
 * from a shared horizontal offset and a vertical offset per article, finds the centered cell and
 * fills an LRU cache from background threads. onTouchEvent drags along one locked axis. A fling
 * then runs through scrollingRunnable with friction and snaps to a cell, and a quick tap opens the
 * tapped page through CoreLib.
 */
package com.elmelix.hypermedia.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.os.Files_Util;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.SeekBar;

import androidx.collection.LruCache;

import com.bytedance.applog.tracker.Tracker;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;

@SuppressLint("ClickableViewAccessibility")
class ThumbnailView extends View {
	private Context mContext;
	private MTopLayout mTopLayout;

	/**
	 * A fling step runs every 15 ms and multiplies the velocity by 0.8 until it is no more than
	 * 0.3 px. For example, 20 px per step stops after 19 steps, because 20 × 0.8^19 ≈ 0.29.
	 */
	private static final long REDRAW_DELAY_IN_MILLI = 15;
	private static final float FRICTION_FACTOR = 0.8f;
	private static final float VELOCITY_MIN_THRESHOLD = 0.3f;
	private static final int UNIT_PIXELS_PER_MILLI = 30;

	/**
	 * A touch that is lifted within 120 ms of ACTION_DOWN counts as a tap.
	 */
	private static final int MAX_CLICK_DURATION = 120;
	private long mStartClickTime;

	/**
	 * Page count for each article. mArticleTotalCounter counts only the articles whose count is
	 * non-zero, which is the number of drawn columns.
	 */
	private int[] mPageTotalNum;
	private int mArticleTotalNum;
	private int mArticleTotalCounter;
	/**
	 * Vertical scroll offset for each article, kept between minus the column height and 0 by
	 * limitMoveY.
	 */
	private float[] m_AddYs;

	private float mWidth_Center = 0;
	private float mHeight_Center = 0;

	/**
	 * mCur_Article and mCur_Page name the centered cell found by onDraw and stay -1 until a cell
	 * is centered. mOld_Article lets onDraw snap the previous column when the centered column
	 * changes.
	 */
	private int mOld_Article = -1;
	private int mCur_Article = -1;
	private int mCur_Page = -1;

	/**
	 * These sizes are placeholders, replaced in the constructor by fractions of the screen and by
	 * the arrow bitmap's size.
	 */
	private float THUMBNAIL_WIDTH_CENTER = 172;
	private float THUMBNAIL_HEIGHT_CENTER = 230;

	private float THUMBNAIL_WIDTH = 172;
	private float THUMBNAIL_HEIGHT = 230;
	private float ARROW_WIDTH = 35;
	private float ARROW_HEIGHT = 17;
	private String ARROW_TOP_KEY = "thumbnail_top_arrow";
	private String ARROW_BOTTOM_KEY = "thumbnail_bottom_arrow";
	private HashMap<String, Bitmap> mThumbnailArrowMap = new HashMap<String, Bitmap>();
	/**
	 * Set while onDraw runs, so the seek bar listener ignores the setProgress calls that onDraw
	 * makes itself.
	 */
	private boolean mDrawing = false;
	/**
	 * Set by the first move of more than 10 px and cleared on each down, which locks the gesture
	 * to one axis.
	 */
	private int moveLand = 0; //0:normal, 1:x move, 2:y move
	/**
	 * Holds the enlarged copy of the centered cell. sizeOf is not overridden, so this cache counts
	 * entries rather than bytes.
	 */
	private final LruCache<String, Bitmap> mThumbnailCenter=new LruCache<String, Bitmap>(1024*1024/2);

	// Counted in bytes: an eighth of the heap, so the thumbnails on screen fit and stay cached.
	private LruCache<String, Bitmap> mThumbnailLrucahe=new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)){
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};

	private int screenWidth;
	private int screenHeight;
	/**
	 * The gap between cells is a third of the enlarged size. On a 1080 px wide screen, a cell is
	 * 216, the enlarged cell 270 and the gap 90, which gives a column pitch of 306.
	 */
	private float THUMNAIL_WIDTH_MARGIN;
	private float THUMNAIL_HEIGHT_MARGIN;
	/**
	 * Horizontal offset shared by all columns, kept between -(columns-1)×pitch and 0.
	 */
	private float m_addX = 0;
	/**
	 * Last known position for each pointer id, keyed by pointer id and not by pointer index.
	 */
	private HashMap<Integer, Point2D> mEventPrevCoords = new HashMap<Integer, Point2D>();
	private Point2D mEventPt = new Point2D();
	private VelocityTracker mVelocityTracker;
	private float mVelocityX = 0.0f;
	private float mVelocityY = 0.0f;
	private Runnable mScrollingRunnable;
	/**
	 * Thumbnail file name for each article and page, filled in the constructor and read by the
	 * loader threads.
	 */
	private String[][] mThumbnailIndex;

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		//center of width , height
		mWidth_Center = w / 2;
		// Integer halves of the view size. The center row sits three quarters of a thumbnail
		// height above the middle.
		mHeight_Center = h / 2 - THUMBNAIL_HEIGHT * 3 / 4;
		super.onSizeChanged(w, h, oldw, oldh);
	}
	@SuppressLint("ClickableViewAccessibility")
	public ThumbnailView(Context context, MTopLayout topLayout) {
		super(context);
		mContext = context;
		mTopLayout = topLayout;
		mArticleTotalNum = CoreLib.getMagazineDocumentTemplateTotalArticles();
		mPageTotalNum = new int[mArticleTotalNum];
		m_AddYs = new float[mArticleTotalNum];

		//Magazine Orientation=0, landscape orientation  setting screen width/height
		if((Build.VERSION.SDK_INT  >= Build.VERSION_CODES.O) &&
				(mTopLayout.getContentInfo().getOrientation() == 0)){
			screenHeight=(((Activity)mContext).getWindow().getWindowManager().getDefaultDisplay().getWidth()>
					((Activity)mContext).getWindow().getWindowManager().getDefaultDisplay().getHeight())?
					((Activity)mContext).getWindow().getWindowManager().getDefaultDisplay().getHeight():
					((Activity)mContext).getWindow().getWindowManager().getDefaultDisplay().getWidth();
			screenWidth=(((Activity)mContext).getWindow().getWindowManager().getDefaultDisplay().getWidth()>
					((Activity)mContext).getWindow().getWindowManager().getDefaultDisplay().getHeight())?
					((Activity)mContext).getWindow().getWindowManager().getDefaultDisplay().getWidth():
					((Activity)mContext).getWindow().getWindowManager().getDefaultDisplay().getHeight();
		}else{
			screenWidth=((Activity)mContext).getWindow().getWindowManager().getDefaultDisplay().getWidth();
			screenHeight=((Activity)mContext).getWindow().getWindowManager().getDefaultDisplay().getHeight();
		}

		// Normal cells take 20% of each screen side and the centered cell takes 25%.
		THUMBNAIL_WIDTH = screenWidth * 0.2f;
		THUMBNAIL_HEIGHT = screenHeight * 0.2f;
		THUMBNAIL_WIDTH_CENTER = screenWidth * 0.25f;
		THUMBNAIL_HEIGHT_CENTER = screenHeight * 0.25f;
		THUMNAIL_WIDTH_MARGIN = THUMBNAIL_WIDTH_CENTER / 3;
		THUMNAIL_HEIGHT_MARGIN = THUMBNAIL_HEIGHT_CENTER / 3;

		// The longest article sets the second dimension of the name table.
		int PageNumMax = 0;
		for (int i = 0; i < mArticleTotalNum; i++) {
			mPageTotalNum[i] = CoreLib
					.getMagazineDocumentTemplateArticlePages(i);
			if (mPageTotalNum[i] > PageNumMax)
				PageNumMax = mPageTotalNum[i];
		}
		//thumnail index :[][]
		mThumbnailIndex = new String[mArticleTotalNum][PageNumMax];

		File thumbnailDir = new File(MTopLayout.getContentDir() +
				"/" + "Thumb_App");
		thumbnailDir.mkdir();

		mArticleTotalCounter = 0;

		// Thumbnail numbering runs through all pages of all articles in order. With page counts
		// {3,0,2}, article 2 page 1 gets image index 4.
		int imageIndex = 0;
		String[] nameTemp;
		nameTemp = null;
		for (int i = 0; i < mArticleTotalNum; i++) {

			for (int j = 0; j < mPageTotalNum[i]; j++) {
				if(mPageTotalNum[i] != 0){
					// actual thumbnail filename for the running image index
					String thumbnailIndexStrSrc = CoreLib
							.getThumbFileName(imageIndex);
					// Only the part after the last slash is kept. It is both the name in the table
					// and the name of the copy in Thumb_App.
					String[] strTmp = thumbnailIndexStrSrc.split("\\/");
					mThumbnailIndex[i][j] = strTmp[strTmp.length - 1];

					nameTemp = strTmp[strTmp.length - 1].split("\\.");
					Files_Util.copyFile(new File(MTopLayout.getContentDir()
									+ "/" + thumbnailIndexStrSrc).getPath(),
							thumbnailDir.getPath() + "/" + strTmp[strTmp.length - 1]);
					// Copies whose extension is dbr are passed to CoreLib.thumbailDecode by path
					// after they are copied.
					if (nameTemp[nameTemp.length - 1].equals("dbr")) {
						CoreLib.thumbailDecode(thumbnailDir.getPath() + "/"
								+ strTmp[strTmp.length - 1]);
					}
					imageIndex++;
				}
			}

			// count only articles that have thumbnail images
			if(mPageTotalNum[i] != 0){
				mArticleTotalCounter ++;
			}
		}

		//[icon] for up&down arrow
		mThumbnailArrowMap.clear();
		// The arrow drawables are looked up by resource name at runtime. Both arrows take their
		// size from the top arrow.
		mThumbnailArrowMap.put(ARROW_TOP_KEY, BitmapFactory.decodeResource(getResources(),getResources().getIdentifier("dbp_thumbnail_top_arrow", "drawable", mContext.getPackageName())));
		mThumbnailArrowMap.put(ARROW_BOTTOM_KEY, BitmapFactory.decodeResource(getResources(),getResources().getIdentifier("dbp_thumbnail_bottom_arrow", "drawable", mContext.getPackageName())));
		ARROW_WIDTH = mThumbnailArrowMap.get(ARROW_TOP_KEY).getWidth();
		ARROW_HEIGHT = mThumbnailArrowMap.get(ARROW_TOP_KEY).getHeight();

		//control thunail progress bar
		MTopLayout.getThumbnailModeView().getThumbnailSeekBar().setMax((int)(THUMBNAIL_WIDTH * (mArticleTotalCounter - 1)
				+ THUMNAIL_WIDTH_MARGIN * (mArticleTotalCounter - 1)));
		MTopLayout.getThumbnailModeView().getThumbnailSeekBar().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				m_AddYs[mCur_Article] = limitMoveY(mCur_Article, m_AddYs[mCur_Article]);
				if(!mDrawing){
					// Progress is negated into m_addX and clamped. It is skipped while onDraw is
					// running, because onDraw writes the progress itself.
					m_addX = limitMoveX(progress*-1);
					invalidate();
				}
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Passes the stop event to the analytics tracker before snapping.
				Tracker.onStopTrackingTouch(seekBar);
				//put to center when stop
				float tempPageSecond = m_addX % (THUMBNAIL_WIDTH + THUMNAIL_WIDTH_MARGIN);
				if ((tempPageSecond) < 0 - (THUMBNAIL_WIDTH / 2 +THUMNAIL_WIDTH_MARGIN/2)) {
					m_addX = m_addX + tempPageSecond*-1 - (THUMBNAIL_WIDTH + THUMNAIL_WIDTH_MARGIN);
				} else {
					m_addX = m_addX + tempPageSecond*-1;
				}
				invalidate();
			}
		});
	}

	/**
	 * Adding 0.5 before truncating rounds the size to the nearest pixel. Filtering is on.
	 */
	public Bitmap resizeBitmapImage(Bitmap source, float width,float height) {
		return Bitmap.createScaledBitmap(source, (int) (width + 0.5f), (int) (height + 0.5f), true);
	}

	protected void onDraw(Canvas canvas) {
		// Guard that keeps the seek bar listener from moving the grid while a frame is being laid
		// out.
		if(mDrawing == false){
			mDrawing = true;
			// column index counting only articles with thumbnail images
			int PageCounter = 0;

			for (int i = 0; i < mArticleTotalNum; i++) {

				for (int j = 0; j < mPageTotalNum[i]; j++) {
					if(mPageTotalNum[i] != 0){
						// A cell's position is its column (PageCounter) times the pitch plus
						// m_addX, and its row j times the vertical pitch plus its own article's
						// offset.
						float curX = mWidth_Center - THUMBNAIL_WIDTH / 2 + THUMBNAIL_WIDTH * PageCounter + THUMNAIL_WIDTH_MARGIN * PageCounter + m_addX;
						float curY = mHeight_Center - THUMBNAIL_HEIGHT / 2 + THUMBNAIL_HEIGHT * j + THUMNAIL_HEIGHT_MARGIN * j + m_AddYs[i];

						// The cell centered in the last frame is placed at the enlarged size, so
						// it sits where the enlarged bitmap was drawn.
						if(mCur_Article == i && mCur_Page == j){
							curX = mWidth_Center - THUMBNAIL_WIDTH_CENTER / 2 + THUMBNAIL_WIDTH * PageCounter + THUMNAIL_WIDTH_MARGIN * PageCounter + m_addX;
							curY = mHeight_Center - THUMBNAIL_HEIGHT_CENTER / 2 + THUMBNAIL_HEIGHT * j + THUMNAIL_HEIGHT_MARGIN * j + m_AddYs[i];
						}

						if(checkCenterArticle(curX) ){
							mCur_Article = i;

							// When the centered column changes, the previous column's offset is
							// snapped to its nearest row, by the same half-pitch rule as the seek
							// bar.
							if(mOld_Article != i){
								//before moving to next column, current column's m_AddYs should be back to center
								if(mOld_Article >= 0){
									float tempPageSecond = m_AddYs[mOld_Article] % (THUMBNAIL_HEIGHT + THUMNAIL_HEIGHT_MARGIN);
									if(tempPageSecond != 0){
										if(mVelocityY > 0){
											if ((tempPageSecond) < 0 - (THUMBNAIL_HEIGHT / 2 + THUMNAIL_HEIGHT_MARGIN/2)) {
												m_AddYs[mOld_Article] = m_AddYs[mOld_Article] + tempPageSecond*-1 - (THUMBNAIL_HEIGHT + THUMNAIL_HEIGHT_MARGIN);
											} else {
												m_AddYs[mOld_Article] = m_AddYs[mOld_Article] + tempPageSecond*-1;
											}
										}else{
											if ((tempPageSecond) < 0 - (THUMBNAIL_HEIGHT / 2 + THUMNAIL_HEIGHT_MARGIN/2)) {
												m_AddYs[mOld_Article] = m_AddYs[mOld_Article] - tempPageSecond - (THUMBNAIL_HEIGHT + THUMNAIL_HEIGHT_MARGIN);
											} else {
												m_AddYs[mOld_Article] = m_AddYs[mOld_Article] - tempPageSecond;
											}
										}
									}
								}

								mOld_Article = i;
							}
							//sync with progress's thunail
							MTopLayout.getThumbnailModeView().getThumbnailSeekBar().setProgress((int)(m_addX*-1));

							// The row whose center falls inside the center window becomes
							// mCur_Page and is positioned at the enlarged size.
							if(checkCenterPage(curY)){
								mCur_Page = j;
								curX = mWidth_Center - THUMBNAIL_WIDTH_CENTER / 2 + THUMBNAIL_WIDTH * PageCounter + THUMNAIL_WIDTH_MARGIN * PageCounter + m_addX;
								curY = mHeight_Center - THUMBNAIL_HEIGHT_CENTER / 2 + THUMBNAIL_HEIGHT * j + THUMNAIL_HEIGHT_MARGIN * j + m_AddYs[i];
							}
						}

						// Cells are drawn only within two cell sizes past the left or top edge and
						// one past the right or bottom edge.
						if( curX > -THUMBNAIL_WIDTH*2 &&  curX < screenWidth + THUMBNAIL_WIDTH &&
								curY > -THUMBNAIL_HEIGHT*2 && curY < screenHeight + THUMBNAIL_HEIGHT){
							// A cell that is not cached is not drawn in this frame. Its bitmap is
							// decoded on a new thread and appears on a later draw once it is put
							// into the cache.
							if (mThumbnailLrucahe.get(i+"_"+j) == null){

								// load the thumbnail from the local file in the background
								final String thumbnailKey = i+"_"+j;
								new Thread(new Runnable() {
									@Override
									public void run() {
										File thumbnailDir = new File(MTopLayout.getContentDir() +
												"/" + "Thumb_App");
										thumbnailDir.mkdir();
										String[] keyParts=thumbnailKey.split("_");
										// The cache key "article_page" is split back into table
										// indexes to find the file name.
										File thumbnailFile = new File(thumbnailDir.getPath() + "/" + mThumbnailIndex[Integer.valueOf(keyParts[0])][Integer.valueOf(keyParts[1])]);
										Bitmap bitmap = null;
										try {
											if(thumbnailFile.exists()){
												bitmap = BitmapFactory
														.decodeFile(thumbnailFile.getPath());
											}
										} catch (Exception e) {
											e.printStackTrace();
										}
										// Bitmaps are cached already scaled to the normal cell
										// size, so the cache's byte count reflects what is drawn.
										if (bitmap != null) {
											bitmap = resizeBitmapImage(bitmap,
													THUMBNAIL_WIDTH,THUMBNAIL_HEIGHT);
											mThumbnailLrucahe.put(thumbnailKey, bitmap);
										}
									}
								}).start();
							}else  {
								//Center
								if(mCur_Article == i && mCur_Page == j ){
									// The enlarged copy is built once for each cell from the
									// cached normal bitmap and kept in mThumbnailCenter.
									synchronized(mThumbnailCenter) {
										if (mThumbnailCenter.get(i+"_"+j) == null){
											mThumbnailCenter.put(i+"_"+j,resizeBitmapImage(mThumbnailLrucahe.get(i+"_"+j),
													THUMBNAIL_WIDTH_CENTER,THUMBNAIL_HEIGHT_CENTER));
										}
									}
									canvas.drawBitmap(mThumbnailCenter.get(i+"_"+j), curX, curY, null);
								}//Left and Right
								else{
									canvas.drawBitmap(mThumbnailLrucahe.get(i+"_"+j), curX, curY, null);
								}
							}
						}else{
							// drop off-screen thumbnails when the cache would overflow
							if (mThumbnailLrucahe.get(i+"_"+j) != null){
								// An off-screen bitmap is dropped only if adding its bytes again
								// would reach the limit. For example, at 63.9 of 64 MB used, a 0.2
								// MB bitmap is removed.
								if(mThumbnailLrucahe.size() + mThumbnailLrucahe.get(i+"_"+j).getByteCount() >= mThumbnailLrucahe.maxSize()){
									mThumbnailLrucahe.remove(i+"_"+j);
								}
							}
						}
					}
				}
				// Articles without pages take no column, so later articles shift left.
				if(mPageTotalNum[i] != 0){
					PageCounter ++;
				}
			}

			// The arrows are centered horizontally, one arrow height above and below the enlarged
			// center cell.
			if (mThumbnailArrowMap.get(ARROW_TOP_KEY) != null) {
				canvas.drawBitmap(mThumbnailArrowMap.get(ARROW_TOP_KEY), mWidth_Center - ARROW_WIDTH / 2, mHeight_Center - THUMBNAIL_HEIGHT_CENTER / 2 - ARROW_HEIGHT - ARROW_HEIGHT, null);
			}
			if (mThumbnailArrowMap.get(ARROW_BOTTOM_KEY) != null) {
				canvas.drawBitmap(mThumbnailArrowMap.get(ARROW_BOTTOM_KEY), mWidth_Center - ARROW_WIDTH / 2, mHeight_Center + THUMBNAIL_HEIGHT_CENTER / 2 + ARROW_HEIGHT, null);
			}

			mDrawing = false;
		}
	}

	@SuppressWarnings("serial")
	private class Point2D{
		public float x;
		public float y;
		//construct
		public Point2D(){
			x=0;
			y=0;
		}
		public Point2D(Point2D pt){
			x = pt.x;
			y = pt.y;
		}
		boolean equals(Point2D pt){
			return (x == pt.x ) && (y == pt.y );
		}
		void set(Point2D pt){
			x = pt.x;
			y = pt.y;
		}
		void set(float xC, float yC){
			MTopLayout.LayoutParams params = (MTopLayout.LayoutParams) getThumbnailView().getLayoutParams();
			x = xC-params.x;
			y = yC-params.y;
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
    	// One tracker serves each gesture. It is obtained here and recycled on ACTION_UP.
    	if (mVelocityTracker == null){
        	mVelocityTracker = VelocityTracker.obtain();
    	}
    	mVelocityTracker.addMovement(event);
		//get event type
		int	type = event.getAction();
		// The masked action code. For pointer events, the pointer index sits in the bits above 8,
		// which is why those cases shift by 8.
		int	cid = (type & MotionEvent.ACTION_MASK);
		int action = 0, pid = 0;
		float xCoord , yCoord;
		switch ( cid ) {
			case MotionEvent.ACTION_UP:
				pid = event.getPointerId(0);
				mEventPt.set(event.getX(0),event.getY(0));
				mEventPrevCoords.remove(pid);
				// With units of 30, the velocity is in pixels per 30 ms, and scrollingRunnable
				// adds it as the step for each tick.
				mVelocityTracker.computeCurrentVelocity(UNIT_PIXELS_PER_MILLI);
				mVelocityX = mVelocityTracker.getXVelocity();
				mVelocityY = mVelocityTracker.getYVelocity();

				// The runnable is created once and reused, so removeCallbacks on ACTION_DOWN can
				// stop a running fling.
				if (mScrollingRunnable == null) {
					mScrollingRunnable = new Runnable() {
						public void run() {
							// mCur_Article is read on each run, so the fling moves whichever
							// column is centered at that moment.
							scrollingRunnable(this, mCur_Article);
						}
					};
				}
				post(mScrollingRunnable);

				// a short tap switches to the tapped page
				if (Calendar.getInstance().getTimeInMillis()
						-  mStartClickTime < MAX_CLICK_DURATION) {
					// The tap hit test repeats onDraw's layout. Because it uses normal cell sizes
					// for the rectangle, the enlarged center cell is hit-tested at the normal size
					// from its enlarged origin.
					int PageCounter = 0;
					for (int i = 0; i < mArticleTotalNum; i++) {
						for (int j = 0; j < mPageTotalNum[i]; j++) {
							float curX = mWidth_Center - THUMBNAIL_WIDTH / 2 + THUMBNAIL_WIDTH * PageCounter + THUMNAIL_WIDTH_MARGIN * PageCounter + m_addX;
							float curY = mHeight_Center - THUMBNAIL_HEIGHT / 2 + THUMBNAIL_HEIGHT * j + THUMNAIL_HEIGHT_MARGIN * j + m_AddYs[i];

							if (checkCenterArticle(curX)) {
								if (checkCenterPage(curY)) {
									curX = mWidth_Center - THUMBNAIL_WIDTH_CENTER / 2 + THUMBNAIL_WIDTH * PageCounter + THUMNAIL_WIDTH_MARGIN * PageCounter + m_addX;
									curY = mHeight_Center - THUMBNAIL_HEIGHT_CENTER / 2 + THUMBNAIL_HEIGHT * j + THUMNAIL_HEIGHT_MARGIN * j + m_AddYs[i];
								}
							}

							int xb = (int)curX;
							int yb = (int)curY;
							int xe = (int)(curX + THUMBNAIL_WIDTH);
							int ye = (int)(curY + THUMBNAIL_HEIGHT);
							Rect rc = new Rect(xb, yb, xe, ye);
							// A hit shows the GL view, hides the thumbnail mode views and this
							// view, and then resumes the top layout.
							if(rc.contains((int)event.getX(0), (int)event.getY(0))) {
								mTopLayout.getGlView().setVisibility(VISIBLE);
								MTopLayout.getThumbnailModeView().getThumbnailModeView().setVisibility(GONE);
								getThumbnailView().setVisibility(GONE);
								final int moveArticle = i, movePage = j;
								// The scene change is skipped when the tapped page is already
								// current and otherwise posted 10 ms later.
								if(CoreLib.getMagazineDocumentTemplateCurArticle() !=  i || CoreLib.getMagazineDocumentTemplateCurPage() != j){
									Handler handler = new Handler();
									handler.postDelayed(new Runnable() {
										public void run() {
											CoreLib.magazineDocumentTemplateSceneChangeTo(moveArticle, movePage);
										}
									},10 );
								}
								MTopLayout.getMenuBarView().thumbnailImageChanged(false);
								mTopLayout.onResume();
							}
						}

						if (mPageTotalNum[i] != 0) {
							PageCounter ++;
						}
					}
				}

				// Recycle the velocityTracker to reclaim resources
				if (mVelocityTracker != null) {
					mVelocityTracker.recycle();
					mVelocityTracker = null;
				}
				invalidate();

				break;

			case MotionEvent.ACTION_MOVE:
            	pid = event.getPointerId( 0 );//해당 포인트 인덱스 얻기
            	Point2D prevPt = mEventPrevCoords.get(pid);//이전 포인트
		//one point touch
				xCoord = event.getX(0) - prevPt.x;
				yCoord = event.getY(0) - prevPt.y;
				// decide the scroll direction once the move exceeds 10 pixels
				if(moveLand==0){
					if(Math.abs(xCoord) > 10){
						moveLand=1;
					}else if(Math.abs(yCoord) > 10){
						moveLand=2;
					}else{
						break;
					}
				}
				// A horizontal lock moves all columns. Otherwise only the centered column scrolls.
				// For example, dx 12 and dy 3 lock the gesture to X.
				if(moveLand==1){
					m_addX = limitMoveX(m_addX + xCoord);
				}else{
					m_AddYs[mCur_Article] = limitMoveY(mCur_Article, m_AddYs[mCur_Article] + yCoord);
				}

				// Stores the new position of every tracked pointer, so the next move measures only
				// the new movement.
				for (int i = 0; i < event.getPointerCount(); i ++ ) {
					pid = event.getPointerId( i );
					mEventPt.set(event.getX(i),event.getY(i));
					Point2D eventPrevPt = mEventPrevCoords.get(pid);
					if( eventPrevPt != null && !eventPrevPt.equals(mEventPt)) {
						eventPrevPt.set(mEventPt);	// update previous coord
					}
				}
				invalidate();
				break;
			case MotionEvent.ACTION_DOWN:
				// A new gesture clears the axis lock, records pointer 0, stops any running fling
				// and starts the tap timer.
				moveLand=0;
				pid = event.getPointerId(0);
				mEventPt.set(event.getX(0),event.getY(0));
				mEventPrevCoords.put(pid, new Point2D(mEventPt));

				removeCallbacks(mScrollingRunnable);
				mStartClickTime = Calendar.getInstance().getTimeInMillis();

				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				moveLand=0;
				action = event.getAction();
				pid = event.getPointerId( action>>8 );
				mEventPt.set(event.getX(action>>8),event.getY(action>>8));
				mEventPrevCoords.put(pid, new Point2D(mEventPt));
				//no event here for scroll page
				break;
			case MotionEvent.ACTION_POINTER_UP:
				action = event.getAction();
				pid = event.getPointerId( action>>8 );
				mEventPt.set(event.getX(action>>8),event.getY(action>>8));
				mEventPrevCoords.remove(pid);
				//no event here for scroll page
				break;
		}
		// Returning true keeps the view receiving the rest of the gesture.
		return true;
	}

	private void scrollingRunnable(Runnable runnable, int index) {
		// Only the locked axis keeps its velocity. After a tap, with no lock, both axes keep
		// theirs.
		if(moveLand == 1){
			mVelocityY = 0.0f;
		}else if (moveLand == 2){
			mVelocityX = 0.0f;
		}

		m_addX = limitMoveX(m_addX + mVelocityX);
		// friction depend on time period expressed by redraw period
		mVelocityX = mVelocityX * FRICTION_FACTOR;

		m_AddYs[index] = limitMoveY(index, m_AddYs[index] + mVelocityY);
		mVelocityY = mVelocityY * FRICTION_FACTOR;

		//upto min threshold? redraw, or put to center
		if((mVelocityX > VELOCITY_MIN_THRESHOLD) || (mVelocityX < -VELOCITY_MIN_THRESHOLD)){
			postDelayed(runnable, REDRAW_DELAY_IN_MILLI);
		}else if((mVelocityY > VELOCITY_MIN_THRESHOLD) || (mVelocityY < -VELOCITY_MIN_THRESHOLD)){
			postDelayed(runnable, REDRAW_DELAY_IN_MILLI);
		}else{
			// snap to the nearest thumbnail
			float tempPageSecond = m_addX % (THUMBNAIL_WIDTH + THUMNAIL_WIDTH_MARGIN);
			float tempArticleSecond = m_AddYs[index] % (THUMBNAIL_HEIGHT + THUMNAIL_HEIGHT_MARGIN);
			if(tempPageSecond != 0){
				if(mVelocityX > 0){
					if ((tempPageSecond) < 0 - (THUMBNAIL_WIDTH / 2 +THUMNAIL_WIDTH_MARGIN/2)) {
						m_addX = m_addX + tempPageSecond*-1 - (THUMBNAIL_WIDTH + THUMNAIL_WIDTH_MARGIN);
					} else {
						m_addX = m_addX + tempPageSecond*-1;
					}
				}else{
					if ((tempPageSecond) < 0 - (THUMBNAIL_WIDTH / 2 +THUMNAIL_WIDTH_MARGIN/2)) {
						m_addX = m_addX - tempPageSecond - (THUMBNAIL_WIDTH + THUMNAIL_WIDTH_MARGIN);
					} else {
						m_addX = m_addX + tempPageSecond*-1;
					}
				}
			}
			if(tempArticleSecond != 0){
				if(mVelocityY > 0){
					if ((tempArticleSecond) < 0 - (THUMBNAIL_HEIGHT / 2 +THUMNAIL_HEIGHT_MARGIN/2)) {
						m_AddYs[index] = m_AddYs[index] + tempArticleSecond*-1 - (THUMBNAIL_HEIGHT + THUMNAIL_HEIGHT_MARGIN);
					} else {
						m_AddYs[index] = m_AddYs[index] + tempArticleSecond*-1;
					}
				}else{
					if ((tempArticleSecond) < 0 - (THUMBNAIL_HEIGHT / 2 +THUMNAIL_HEIGHT_MARGIN/2)) {
						m_AddYs[index] = m_AddYs[index] - tempArticleSecond - (THUMBNAIL_HEIGHT + THUMNAIL_HEIGHT_MARGIN);
					} else {
						m_AddYs[index] = m_AddYs[index] + tempArticleSecond*-1;
					}
				}
			}
		}
		invalidate();
	}

	/**
	 * True when curX lies strictly between mWidth_Center minus the enlarged width and
	 * mWidth_Center. At a width of 1080, that is (270, 540), and column 0 at offset 0 has curX
	 * 432, so it is centered.
	 */
	private boolean checkCenterArticle(float curX) {
		invalidate();
		//CHECK MAIN(CENTER PAGE)
		if ((curX + THUMBNAIL_WIDTH_CENTER / 2) > (mWidth_Center - THUMBNAIL_WIDTH_CENTER / 2)
				&& (curX + THUMBNAIL_WIDTH_CENTER / 2) < (mWidth_Center + THUMBNAIL_WIDTH_CENTER / 2)
				){
			return true;
		}
		return false;
	}

	/**
	 * The vertical counterpart of checkCenterArticle: curY must lie within one enlarged height
	 * above mHeight_Center.
	 */
	private boolean checkCenterPage(float curY) {
		invalidate();
		//CHECK MAIN(CENTER PAGE)
		if ((curY + THUMBNAIL_HEIGHT_CENTER / 2) > (mHeight_Center - THUMBNAIL_HEIGHT_CENTER / 2)
				&& (curY + THUMBNAIL_HEIGHT_CENTER / 2) < (mHeight_Center + THUMBNAIL_HEIGHT_CENTER / 2)
				){
			return true;
		}
		return false;
	}

	/**
	 * Clamps to [-(columns-1)×pitch, 0]. With one column, the only allowed offset is 0.
	 */
	private float limitMoveX(float curX){
		float maxListWidth = -( THUMBNAIL_WIDTH* (mArticleTotalCounter-1)+ THUMNAIL_WIDTH_MARGIN* (mArticleTotalCounter-1));
		if(0 < curX){
			curX = 0;
		}else if(maxListWidth > curX){
			curX = maxListWidth;		//prevent from more than max value
		}
		return curX;
	}

	/**
	 * Same clamp for one article, using that article's page count as the number of rows.
	 */
	private float limitMoveY(int index, float curY){
		float maxListHeight = -(THUMBNAIL_HEIGHT* (mPageTotalNum[index]-1) + THUMNAIL_HEIGHT_MARGIN* (mPageTotalNum[index]-1));
		if(0 < curY){
			curY = 0;
		}else if(maxListHeight > curY){
			curY = maxListHeight;		//prevent from more than max value
		}
		return curY;
	}

	// centers the given article and page
	public void setThumbnailCenter(int nArticle, int nPage) {
		// articles without pages have no column
		int emptyArticleCnt = 0;
		// Articles without pages before nArticle have no column, so they are subtracted. With
		// counts {2,0,3}, article 2 lands in column 1, at offset -pitch.
		for(int i = 0; i < nArticle; i++) {
			if(mPageTotalNum[i] == 0 ) {
				emptyArticleCnt++;
			}
		}
		int articleColumn = (nArticle >= emptyArticleCnt) ? nArticle-emptyArticleCnt : 0;
		m_addX = -(THUMBNAIL_WIDTH*articleColumn+THUMNAIL_WIDTH_MARGIN*articleColumn);
		m_addX = limitMoveX(m_addX);		//prevent from more than max value

		// Row nPage is brought to the top by shifting up by nPage vertical pitches, then clamped.
		m_AddYs[nArticle] = -(THUMBNAIL_HEIGHT*nPage+THUMNAIL_HEIGHT_MARGIN*nPage);
		m_AddYs[nArticle] = limitMoveY(nArticle, m_AddYs[nArticle]);		//prevent from more than max value
	}

	/**
	 * After 10 ms, changes scene to the centered cell, but only when its article differs from
	 * CoreLib's current article.
	 */
	public void moveToCenterThumbnail(){
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				if(CoreLib.getMagazineDocumentTemplateCurArticle() != mCur_Article){
					CoreLib.magazineDocumentTemplateSceneChangeTo(mCur_Article, mCur_Page);
				}
			}
		},10 );
	}

	/**
	 * Returns this view, which Point2D and the tap handler use for layout params and visibility.
	 */
	public View getThumbnailView() {
		return this;
	}


}
