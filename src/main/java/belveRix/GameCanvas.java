/*
 * Runs one chase round on a full-screen MIDP canvas where the player's rider jumps hurdles and
 * trades shots with a passing horseman while a police sprite closes in. Game state lives in
 * boolean flags and frame counters. paint draws through gameDrawSection, and when the round is
 * running that same pass also advances every piece of game logic by one step, so all counters
 * count paint passes. Key and pointer handlers only flip flags, start a jump or fire a shot. Horse
 * and Daku expose static sprites that several methods here move and hide together. resetObjects
 * must run before anything is drawn.
 */
package belveRix;

import belveRix.resource.Background;
import belveRix.resource.Daku;
import belveRix.resource.Horse;
import belveRix.resource.Hurdles;
import belveRix.resource.Police;
import belveRix.resource.Sound;

import java.io.IOException;
import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class GameCanvas extends Canvas {

    
    private Timer animationTimer ;
    /**
     * Menu position of the game itself; the top ad sits at 0 and the bottom ad at MaxMenuItem + 1,
     * so with value 1 the positions are 0, 1 and 2.
     */
    private int MaxMenuItem = 1;
    public int ScreenH = Constants.CANVAS_HEIGHT;
    public int ScreenW = Constants.CANVAS_WIDTH;
    /**
     * Height in pixels of each ad strip; it places the ad images, their highlight bars and the
     * touch regions that open them.
     */
    private int AdsHeightDisplacement = 0;
    private int k = 0;
    private int selectedMenu = 1;
    /**
     * Hold the shorter and the longer screen side, whatever the current orientation.
     */
    private int tempScreenW = 0, tempScreenH = 0;
    // max and minimum value of selectedMenu
    private int selectedMenuMinValue, selectedMenuMaxValue;
    public static boolean[] isAsdOn = {true, true};//isAsdOn[0] = top Ad , isAsdOn[1] = Bottom Ad
    private boolean screen_size = true;
    public static boolean gameBeginB=true;
    private Font ResultFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,Font.SIZE_SMALL);
    private Image imgovr;
    /**
     * CurrentScreen decides routing: only GScreen makes paint draw the game and keyPressed use
     * keyPresssedMenu; any other value sends keys to fsa.
     */
    public static int GScreen = 1;
    public static int RScreen = 2;
    public static int FSAScreen = 3;
    public static int CurrentScreen = GameCanvas.GScreen;
    PoliceVsDacoit AppMidlet;
    
    Background gameBackground;
    private int maxHurdles = 2;
    private int hurdleNo;
    Hurdles [] hurdle= new Hurdles[maxHurdles];
    Daku daku;
    Horse horse;
    Police police;
    private Sound gameSound;
    FullScreenAd fsa;
    /**
     * Step counter advanced by AIofHurdles and wrapped above 10000; drawGameOver reuses it to time
     * the game-over overlay.
     */
    private int mTimer;
    public int mBoundLeftX, mBoundRightX, mBoundUpY, mBoundDownY;
    String str_score = "";
    private int Point;
    private double MAXscore = 0;
    /**
     * Spawn clock, incremented once in AIofHurdles and once in AIofHorse, so it rises by two per
     * game step.
     */
    private int gametimer;
    private int hurdleRandomNo;
    private int Life;
    private int backCount;
    private int collisionCounter;
    public boolean gameoverB;
    public boolean gamePauseB;
    public boolean gameReadyB;
    public boolean gameExitB;
    public boolean nextLevelB;
    private boolean collisionB;
    private boolean hurdleActive;
    private boolean dakuJumpB;
    private boolean dakuCollisionB;//collision animation of daku
    private boolean backgroundSpeedB;
    private boolean horse1ActiveB;
    private Image scoreBoardImage;
    private Image soundImage;
    private Image gamePause;
    private Image scoreImage;
    private Image   gameOverImage,imgReady,imgPause,tempImg;
    private Sprite pauseSprite,soundSprite;
    private boolean shootB;
    public boolean dakuShootB;
    private int displacement;
    private Image pressUpImage;
    private Image pressDownImage;
    private Sprite pressUpSprite, pressDownSprite;
    private boolean policeMoveB;
    /**
     * Shared by both game-over conditions in gameOver, so whichever is true first drives the same
     * 15-step delay.
     */
    private int gameOverTimer;
    private int policeTimer;
    private boolean horse2ActiveB;
    private boolean policeActiveB;
    public static Image help;
    public static boolean boolgamebegin = true ;
    
    
    /**
     * Picks the ad strip height from the screen height, for example 35 px at 240x320 and 50 px at
     * 360x640, then builds all game objects.
     */
    GameCanvas(PoliceVsDacoit appMidlet ){
      
       setFullScreenMode(true);
       AppMidlet = appMidlet;
      if (ScreenH <= 320) {
            AdsHeightDisplacement = 35;
        } else {
            AdsHeightDisplacement = 50;
        }
      
       if (ScreenW < ScreenH) {

            tempScreenW = ScreenW;
            tempScreenH = ScreenH;

        } else {

            tempScreenW = ScreenH;
            tempScreenH = ScreenW;

        }
       // resetObjects needs AdsHeightDisplacement already set, because loadImage scales the ad
       // image to that height.
       resetObjects();
      
   }
   
   /**
    * Builds the game objects and prepares a round; the order matters: images must load before
    * sprites are cut from them, and setInitials positions sprites that createSprite makes.
    */
   void resetObjects(){
       
        gameBackground = new Background(this);

        for(hurdleNo = 0; hurdleNo<maxHurdles ; hurdleNo++)
         hurdle[hurdleNo] = new Hurdles(this);

        horse = new Horse(this);
        daku = new Daku(this);
        police = new Police(this);
        gameSound = new Sound();
        // Sets the wrap limits for menu selection before any key or tap can move selectedMenu.
        selectedMenuMinMaxValue();
        loadImage();
        createSprite();
        setInitials();
        // startTimer only creates a timer when none exists, so repeated resets keep a single
        // timer.
        startTimer();
   
   }
   
     /**
      * Derives the range selectedMenu may take from which ads are on; with both on the range is
      * 0..2, with only the bottom ad on it is 1..2, and with neither it is just 1.
      */
     void selectedMenuMinMaxValue() {
        if (isAsdOn[0]) {
            //Top Ad is switch on
            selectedMenuMinValue = 0;
        } else {//Top Ad is switch off
            selectedMenuMinValue = 1;
        }

        if (isAsdOn[1]) {
            //Bottom Ad is switch on
            selectedMenuMaxValue = MaxMenuItem + 1;
        } else {
            //Bottom Ad is switch off
            selectedMenuMaxValue = MaxMenuItem;

        }
    }

  
    /**
     * Puts the round into its starting state: the ready overlay is showing and gameplay is stopped
     * until the OK key or a tap clears gameReadyB. It also resets score, lives, spawn clock and
     * police steps and hides every enemy, bullet and hurdle.
     */
    public void setInitials(){
       gameReadyB = true;
       gamePauseB=false;
       gameoverB=false;
       nextLevelB=false;
       dakuJumpB=false;
       gameBeginB=false;
       hurdleActive = false;
       horse1ActiveB = false;
       horse2ActiveB = false;
       policeActiveB = false;
       gameExitB = false ;
       collisionB = false;
       dakuCollisionB = false;
       shootB = false;
       dakuShootB = false;
       policeMoveB = false;
       selectedMenu=1;
       mBoundLeftX = 0;
        mBoundRightX = getWidth();
         // The play bounds sit inside the top and bottom ad strips, so MenuCanvas.addImg must
         // already be loaded when this runs.
         mBoundUpY = MenuCanvas.addImg.getHeight();
         mBoundDownY = getHeight() - MenuCanvas.addImg.getHeight();
         // The shoot button goes at the left edge and the jump button at the right edge, both a
         // third of the way down; the right one is offset by the down button's width.
         pressDownSprite.setPosition(0, ScreenH/3);
          pressUpSprite.setPosition(ScreenW - pressDownSprite.getWidth(), ScreenH/3);
       gameBackground.setCoordinates();
       pauseSprite.setPosition(0, ScreenH - pauseSprite.getHeight());
       // Pause sprite frame 1 means running and frame 0 means paused; sound sprite frame 0 means
       // sound on.
       pauseSprite.setFrame(1);
       soundSprite.setFrame(0);
       Horse.horse2Sprite.setVisible(false);
       Horse.policeSprite.setVisible(false);
       soundSprite.setPosition(0, 0);
       for(hurdleNo = 0; hurdleNo<maxHurdles; hurdleNo++)
        hurdle[hurdleNo].getSprite().setVisible(false);
          horse.getSprite().setVisible(false);
          Horse.bulletSprite.setVisible(false);
          Daku.bulletSprite.setVisible(false);
          police.setPosition();
          daku.setPosition();
          daku.dakuInitialFrame();
          mTimer=0;
          Point=0;
          // Starting at 50 sets when the first spawns happen; see AIofHurdles and AIofHorse for
          // the trace.
          gametimer=50;
          Life=5;
          displacement = 1;
         
    }
    
    /**
     * Any size other than the design size marks the screen as unsupported; paint and the key
     * handlers then stop working until the size returns.
     */
    protected void sizeChanged(int w, int h) {
       if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
            screen_size = true;
        } else {
            screen_size = false;
        }
    
    }
    
    private void showisOrientationChange(Graphics g) {

        int W = getWidth();
        int H = getHeight();
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, W, H);
        g.setColor(255, 255, 255);
        g.drawString("screen orientation change", W / 2, 55, Graphics.HCENTER | Graphics.TOP);
        g.drawString("is not supported", W / 2, 75, Graphics.HCENTER | Graphics.TOP);
        g.drawString("Please switch back to", W / 2, 95, Graphics.HCENTER | Graphics.TOP);
        g.drawString("previous screen orientation", W / 2, 115, Graphics.HCENTER | Graphics.TOP);


    }
    
    /**
     * Clears to a dark background before each frame; if the screen size is unsupported it shows a
     * notice instead and also clears gameBeginB, so the game stays stopped afterwards.
     */
    protected void paint(Graphics g) {

      if (!screen_size) {
              gameBeginB = false;
            showisOrientationChange(g);
            return;
        } else {
            g.setColor(25, 25, 25);
            g.fillRect(0, 0, ScreenW, ScreenH);            }

      g.setClip(0,0,ScreenW,ScreenH);
      g.setColor(255,255,255);
         if (CurrentScreen == GScreen) {
             gameDrawSection(g);
        } 
   
    }
    
    public void drawGameOver(Graphics g) {
    
        // The overlay stays until mTimer reaches the next multiple of 40; for example, at mTimer
        // 83 it is drawn for 37 frames, then at 120 the score screen takes over through gameExitB.
        if (gameoverB) {
            if (mTimer % 40 == 0) {
                mTimer = 0;
                gameoverB = false;
                gameExitB = true;
            } else {
                g.drawImage(gameOverImage, getWidth() / 2 - gameOverImage.getWidth() / 2, getHeight() / 2 - gameOverImage.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
                mTimer++;
            }
        }

    }

    /**
     * Draws one frame and, while the round is running, advances the game by one step. Game objects
     * and the score box are hidden on the ready and score screens. Pause and ready overlays are
     * drawn over the scene. Ads, the pause and sound buttons, and the back button are drawn last,
     * on top.
     */
    public void gameDrawSection(Graphics g) {
   
       gameBackground.draw(g);
        if (!gameExitB && !gameReadyB) {           
            g.drawImage(scoreBoardImage, ScreenW - scoreBoardImage.getWidth(), 0, Graphics.TOP | Graphics.LEFT);
            g.setColor(255, 255, 255);
            g.drawString("Score", ScreenW - scoreBoardImage.getWidth() / 2, 2, Graphics.HCENTER | Graphics.TOP);
            g.drawString(Point + " ", ScreenW - scoreBoardImage.getWidth() / 2, 18, Graphics.HCENTER | Graphics.TOP);
             for(hurdleNo= 0; hurdleNo<maxHurdles; hurdleNo++)
               hurdle[hurdleNo].draw(g);
                police.draw(g);
               daku.draw(g);
               horse.draw(g);
        }
        if (Constants.touchType) {

            pressDownSprite.paint(g);
            pressUpSprite.paint(g);
        }
      if (gameReadyB) {
            drawReady(g);

        }
        // Pausing stops sound 1 each frame it is shown and keeps the pause button on its paused
        // frame.
        if (gamePauseB) {

            drawPause(g);
            gameSound.stop(1);
             pauseSprite.setFrame(0);

        } else {

            pauseSprite.setFrame(1);

        } 
        // Logic runs only while begun and not paused, on the ready screen or over; the order
        // matters, because collisions are tested before hurdles move and bullets are cleared after
        // shots are set.
        if (gameBeginB && !nextLevelB && !gameoverB && !gamePauseB && !gameReadyB) {

             gameBackground.repeatBG();
             playerJump();
             hurdleCollision();
             AIofHurdles();
             AIofHorse();
             collisionAnimation();
             daku.dakuRun();
             dakuDeath();
             dakuShoot();
             bulletDeactivate();
             gameOver();
             setScore();
             policeMovement();
             enimyDeath();

        }
         // Drawn outside the running block, because gameOver sets gameoverB and clears gameBeginB,
         // which stops the logic above.
         drawGameOver(g);
       if (gameExitB) {
          exit(g);
            } 
       
         drawAdd(g);
         // The pause and sound buttons are hidden on the ready, game-over and score screens.
         if(!gameExitB && !gameoverB && !gameReadyB){
         pauseSprite.paint(g);
         soundSprite.paint(g);
         }
       drawBack(g);
   
    }
   
    // setScore Method

    void setScore() {

        // Reloads the stored best score each step; an empty record counts as 0, and an unparsable
        // one leaves MAXscore as before. When the current score ties or beats it, it is saved as a
        // double string, for example Point 90 is saved as "90.0".
        String highScore = rms_counter.Get("HighScoreSinghum");
        if (highScore.length() == 0) {
            MAXscore = 0;
        } else {
            try {
                MAXscore = Double.parseDouble(highScore);
            } catch (NumberFormatException nfe) {
            }
        }
        if (MAXscore <= Point || MAXscore == 0) {
            MAXscore = Point;
            rms_counter.Set("HighScoreSinghum", "" + MAXscore);
        }
    }

    public void drawReady(Graphics g) {
      
          g.drawImage(imgReady, ScreenW / 2, ScreenH / 2,Graphics.VCENTER | Graphics.HCENTER);
   
    }
    public void drawPause(Graphics g) {
      
        
         g.drawImage(imgPause, ScreenW / 2 - imgPause.getWidth() / 2, ScreenH / 2 - imgPause.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
        
    }
    
   public void drawLeftButton(Graphics g) {
   
   
   
    }
     public void drawRightButton(Graphics g) {
    
    }
     
       public void drawTotalScore(Graphics g) {
     
    }
     
       /**
        * Starts a horseman only when neither horse form is on screen and the clock is a multiple
        * of 75. AIofHurdles runs first and adds one, so this check sees odd values: from 50 it
        * sees 51, 53, and so on up to 75, so the first horse comes after 13 steps, then only at
        * odd multiples such as 225 and 375.
        */
       public void AIofHorse() {
         
         if(!horse2ActiveB && !horse1ActiveB && gametimer%75==0){
            horse1ActiveB = true;
            collisionB = false;
            shootB = false;
            horse.setPosition();
       }
         gametimer++;
         if(horse1ActiveB){
            horse.getSprite().setVisible(true);
            horse.horse1Run();
        }
     
     }
       
      
       
       /**
        * Once the horseman comes within 10 px of the rider's right edge, his bullet is set at his
        * position each step while that holds; the gun sound plays only on the first such step.
        */
       public void dakuShoot(){
       
          if(horse1ActiveB && (horse.getSprite().getX() < daku.getSprite().getX() + daku.getSprite().getWidth() + 10)){
                horse.bulletPosition();
                Horse.bulletSprite.setVisible(true);
                 // soundSprite frame 0 means sound on and frame 1 means muted. The shot sounds
                 // once, on the frame the horse fires.
                 if (soundSprite.getFrame() == 0 && !gameoverB && !shootB) {
                              gameSound.play(Sound.GUN_SOUND);
                    }
                shootB = true;
           }
       
       }
       
       /**
        * Moves both bullets: the horseman's shot goes left a quarter screen per step, and the
        * rider's shot goes right a sixth of the screen.
        */
       public void dakuDeath(){
       
           if(shootB)
           Horse.bulletSprite.move(-ScreenW/4, 0);
           if(dakuShootB){
           Daku.bulletSprite.setVisible(true);
           Daku.bulletSprite.move(ScreenW/6, 0);
           }
       }
       
     
       /**
        * Spawns a hurdle only when no horseman is active and the clock is a multiple of 100. This
        * check sees even values, starting at 50, so the first chance is at 100, and it is skipped
        * while a horseman rides. One of the two hurdles is picked at random.
        */
       public void AIofHurdles(){
        
         if(!horse1ActiveB && !hurdleActive && gametimer%100==0){
              //create random number for specific Hurdle
              Random random = new Random();
              hurdleRandomNo = random.nextInt(2);
              hurdleActive = true;
              collisionB = false;
              hurdle[hurdleRandomNo].setPosition(hurdleRandomNo);  
       
         }
         gametimer++;
         if(hurdleActive){
              hurdle[hurdleRandomNo].getSprite().setVisible(true);
              if(!dakuCollisionB)
                 hurdle[hurdleRandomNo].move(-ScreenW/40, 0);
              else
              hurdle[hurdleRandomNo].move(0, 0);
              
              // A hurdle is finished once its right edge passes the left bound; it scores 10 only
              // if the rider did not hit it, for example a 240 px wide screen moves it 6 px per
              // step.
              if(hurdle[hurdleRandomNo].getSprite().getX()+hurdle[hurdleRandomNo].getSprite().getWidth()<mBoundLeftX){
              
                   hurdleActive = false;
                   hurdle[hurdleRandomNo].getSprite().setVisible(false);
                   if(!collisionB)
                   Point+=10;
               }
       
          }
           // gameSound.stop(1) only runs when gameBeginB is false, and the caller runs this method
           // only while the game is begun.
           if(!gameBeginB)
              gameSound.stop(1);
         // Wraps the step counter so it stays bounded during long rounds.
         if(mTimer > 10000){
              mTimer = 0;
          }else{
             mTimer++;
          }
       
       }
       
       
    /**
     * The rider's bullet is reset once it passes the right edge, so dakuShootB can be set again;
     * the horseman's bullet is hidden once the horseman himself has left the screen on the left.
     */
    public void bulletDeactivate(){
      
      if(Daku.bulletSprite.getX()>ScreenW){
           Daku.bulletSprite.setVisible(false);
           Daku.bulletSprite.setPosition(0, 0);
           dakuShootB=false;
      }
      if(horse.getSprite().getX()+ horse.getSprite().getWidth() < 0){
         shootB = false;
         Horse.bulletSprite.setVisible(false);
         horse.bulletPosition();
      }
           
      
      }
    
    
    /**
     * Costs a life when any hurdle overlaps the rider at pixel level, but only on rider frames 0
     * to 9. collisionB blocks further hits until the next spawn clears it, and the hit also starts
     * the police step and the stagger animation.
     */
    public void hurdleCollision(){
      
       if(!collisionB && Life>0){
        for(hurdleNo=0 ; hurdleNo<maxHurdles; hurdleNo++){
            if(hurdle[hurdleNo].getSprite().collidesWith(daku.getSprite(), true)){
               if(daku.getSprite().getFrame()<=9){
                  Life--;
                  policeMoveB = true;
                  collisionB = true;
                  dakuCollisionB = true;
                }
           }
         }
      }
        
  }
    
    
    /**
     * Moves the police one pixel right per step after a hit, stopping at the next multiple of 25.
     * For example, the first hit stops it at x 25 and the next at 50; the target then advances,
     * and reaching 6 ends the round in gameOver.
     */
    public void policeMovement(){
        
        if(policeMoveB)
        police.getSprite().move(1, 0);
        // The check is for an exact match, so the police must land on 25 times displacement to
        // count.
        if(police.getSprite().getX()==25*displacement){
             policeMoveB = false;
             displacement++;
        }
       
    }
     
    /**
     * Runs the 15-step stagger after a hurdle hit, with the background frozen, then restores the
     * normal speed. It also resolves the shots exchanged with the horseman.
     */
    public void collisionAnimation(){
      
    
        if(dakuCollisionB){
            if(collisionCounter<15){
                 collisionCounter++;
                 daku.setCollisionFrame();
                 gameBackground.bgMove = 0;
           }else{
                 collisionCounter = 0;
                 dakuCollisionB  = false;
                 daku.dakuInitialFrame();
                 gameBackground.bgMove = ScreenW/30;
           }
        }
        // The rider's shot counts as a hit when it overlaps the horseman or has passed his
        // midpoint. policeActiveB makes it score 50 once, and the horseman is replaced at the same
        // spot by the second horse and police sprites.
        if(dakuShootB && (Daku.bulletSprite.collidesWith(horse.getSprite(), true) || (Daku.bulletSprite.getX() > horse.getSprite().getX() + horse.getSprite().getWidth()/2))){
          if(!policeActiveB){
             policeActiveB = true;
            Point+=50;
            Horse.horse2Sprite.setPosition(horse.getSprite().getX(), horse.getSprite().getY());
            Horse.policeSprite.setPosition(horse.getSprite().getX(), horse.getSprite().getY());
            horse1ActiveB = false;
            horse.getSprite().setVisible(false);
            Horse.horse2Sprite.setVisible(true);
            horse.horse2InitialFrame();
            Horse.policeSprite.setVisible(true);
            Horse.policeSprite.setFrame(0);
            horse2ActiveB = true;
        
           }
        
        }else if(daku.getSprite().collidesWith(Horse.bulletSprite, true)){
          System.out.println("##################");
            // Being hit by the horseman's bullet ends the round at once, through the Life check in
            // gameOver.
            Life = 0;
            
            
        }

    }
    
    
    /**
     * Plays out the defeated horseman. The second horse runs each step, the police sprite keeps
     * animating until its frame reaches 3, and after 5 more steps it is hidden. All flags clear
     * once the horse leaves the left edge, which lets AIofHorse spawn the next one.
     */
    public void enimyDeath(){
      
       horse.bikeFrame();
       if(horse2ActiveB){
           horse.horse2Run();
           if(Horse.policeSprite.getFrame()>=3){
                if(policeTimer<5)
                policeTimer++;
                else{
                policeTimer = 0;
                Horse.policeSprite.setVisible(false);
              }
           }else {
                if(policeActiveB)
                horse.death();
                 
           }
           if(Horse.horse2Sprite.getX()+Horse.horse2Sprite.getWidth()<0){
               horse.horse2InitialFrame();
               policeActiveB = false;
               horse2ActiveB = false;
           
         }
       
       }
   
    }
 
    
    
    public void gameOver(){
       
      // Game over waits 15 frames after Life reaches 0.
      if(Life==0){
           Horse.bulletSprite.setVisible(false);
        if(gameOverTimer<15)
            gameOverTimer++;
        else{
               gameOverTimer = 0;
               gameoverB = true;
               gameBeginB = false;
               gameSound.stop(1);
               AppMidlet.checkRateMe();
           }   
      }
      // The police reaching its sixth step also ends the round, with the same 15-step delay as
      // running out of lives.
      if(displacement==6){
        if(gameOverTimer<15)
            gameOverTimer++;
        else{
            gameOverTimer = 0;
            gameoverB = true;
            gameBeginB = false;
            gameSound.stop(1);
            AppMidlet.checkRateMe();
           }
      
       }
      
    
   }
    // player jump method
   
    
    public void playerJump() {
   
    
       // A jump animates only while dakuJumpB is set; the jump key sets it.
       if(dakuJumpB){
            daku.dakuJumpAnimation();
        }
      // Holding the jump key speeds the background for 15 steps, then drops it to normal; for
      // example, at 240 px wide that is 9 px per step, then 8. backCount resets on release.
      if(backgroundSpeedB){
            if(backCount<15){
               backCount++;
               gameBackground.bgMove = ScreenW/25;
              }else
               gameBackground.bgMove = ScreenW/30;
        
         }else
            backCount = 0;
    
    }
  
    //loadImage() method
   
    public void loadImage() {

        try {
            
            tempImg = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), ScreenW, AdsHeightDisplacement);
            
            // Overlay sizes are fractions of the screen; for example, on 240x320 the game-over
            // image becomes 147x69.
            gameOverImage =  LoadingCanvas.scaleImage(Image.createImage("/res/items/score/gameover.png"), (int) (ScreenW * 0.6125000000000002), (int) (ScreenH * 0.21666666666666667));
            imgPause = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/pause.png"), (int) (ScreenW * 0.6125000000000002), (int) (ScreenH * 0.21666666666666667));
            imgReady = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/ready.png"), ScreenW, (int) (ScreenH * 0.5833333333333334));
            scoreBoardImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/score.png"), (int) (ScreenW * 0.21875), (int) (ScreenH * 0.1625));
            // Width holds two frames side by side; for example, at 240 px wide, 19.5 truncates to
            // 19 and gives a 38 px strip of two 19 px frames.
            soundImage = LoadingCanvas.scaleImage(Image.createImage("/res/sound.png"), 2*(int) (ScreenW * 0.08125), (int) (ScreenH * 0.10416666666666669));
            gamePause = LoadingCanvas.scaleImage(Image.createImage("/res/pause.png"), 2*(int) (ScreenW * 0.08125), (int) (ScreenH * 0.10416666666666669));
            scoreImage = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/score.png"), ScreenW, (int) (ScreenH * 0.5833333333333334));
            pressUpImage = Image.createImage("/res/item/decorator/up.png");
             pressDownImage = Image.createImage("/res/item/decorator/down.png");
             help = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/help.png"), ScreenW, (int) (ScreenH * 0.5833333333333334));
            // Game object images load in the same try block, so an IOException skips every load
            // after it.
            gameBackground.loadBGImage();
           for( hurdleNo = 0; hurdleNo<maxHurdles; hurdleNo++)
               hurdle[hurdleNo].loadImage(hurdleNo);
             daku.loadImage();
             horse.loadImage();
            police.loadImage();

        } catch (IOException ex) {
            System.out.println("Exception loadImage--MyGameCanvas " + ex);
        }

    }

    // createSprite() method
  
    
    public void createSprite() {

        for( hurdleNo = 0; hurdleNo<maxHurdles; hurdleNo++)
        hurdle[hurdleNo].createSprite();
        daku.createSprite();
        horse.createSprite();
        police.createSprite();
        // Both buttons are two-frame sprites cut from the half-width images scaled in loadImage,
        // so loadImage must run first.
        pauseSprite = new Sprite(gamePause, gamePause.getWidth() / 2, gamePause.getHeight());
        soundSprite = new Sprite(Image.createImage(soundImage), soundImage.getWidth() / 2, soundImage.getHeight());
        pressUpSprite = new Sprite(pressUpImage);
        pressDownSprite = new Sprite(pressDownImage);
    }

    /**
     * Handles one key press on the game screen. KEY_NUM6 jumps and KEY_NUM4 shoots, but only while
     * playing, and only on rider frames 0 to 6. KEY_STAR toggles sound. The other codes handle
     * pause, menu, selection and OK.
     */
    public void keyPresssedMenu(int keyCode) {

        switch (keyCode) {

            case Canvas.KEY_NUM6:
                
                
                if(!gameoverB && !gamePauseB && !gameReadyB){
                // Frames above 6 are rejected, so a jump or a shot cannot start during another.
                if (daku.getSprite().getFrame() <= 6) {
                    daku.dakuJump();
                    dakuJumpB = true;
                    backgroundSpeedB=true;
                }
            }

                break;

            case Canvas.KEY_NUM4:
                
                if(horse1ActiveB && !gameoverB && !gamePauseB && !gameReadyB){
                if (daku.getSprite().getFrame() <= 6) {
                    daku.bulletPosition();
                    Daku.bulletSprite.setVisible(true);
                    dakuShootB = true;
                        if (soundSprite.getFrame() == 0) {
                              gameSound.play(Sound.GUN_SOUND);
                    }
                  }
                }

                break;
                
            case Canvas.KEY_STAR:
                 soundSprite.nextFrame();
                break;
               
            // This key pauses the game, then moves the selection down.
            case -2: {
                if (!gamePauseB) {
                    gamePauseB = true;
                }
                HandleDown();

            }
            break;
            case -1: {
                  // This key does nothing unless the score or ready screen is showing; otherwise
                  // it pauses and moves the selection up.
                  if(!gameExitB && !gameReadyB)
             break;
                if (!gamePauseB) {
                    gamePauseB = true;
                }
                HandleUp();

            }
            break;
                
          case -7:
              // SoftKey2
              gameSound.stop(1);
              // Leaving from the score screen also starts the full-screen ad; from anywhere else
              // it only returns to the menu.
              if (gameExitB) {
                  AppMidlet.StartMenuScreen();
                  AppMidlet.StartFullScreen(1);
              }else{
               AppMidlet.StartMenuScreen();
               }
            break;
      
            
            case -5:
            // OK first ends the ready screen, then acts on the current selection.
            if (gameReadyB) {
                    gameReadyB = false;
                    gameBeginB = true;
                     
                }
              //OK key pressed
              HandleOkKey();
                
                 break;
              
          case -6:
              //SoftKey1: toggle pause
              
              pauseSprite.nextFrame();
                // After nextFrame, frame 0 is paused and frame 1 is running, so each press flips
                // between them.
                if (pauseSprite.getFrame() == 0) {
                    gamePauseB = true;
                    gameBeginB = false;
                } else {
                    gamePauseB = false;
                    gameBeginB = true;
                     selectedMenu = 1;
                }
              
              break;
            }

        }

    /**
     * Keys are ignored while the screen size is unsupported; otherwise each one is routed by the
     * current screen and a repaint is asked for.
     */
    protected void keyPressed(int keyCode) {
     if (screen_size) {
            if (CurrentScreen == GScreen) {
                keyPresssedMenu(keyCode);

            } else {
                fsa.keyPressed(keyCode);
            }
            repaint();
        }
  
    }
    
    /**
     * Releasing the jump key ends the background speed-up and restores normal speed right away.
     */
    public void keyReleasedMenu(int key ){
    
       switch(key){
    
       case Canvas.KEY_NUM6 : {
     
           if (!gamePauseB && !gameReadyB && !gameoverB) {
                    backgroundSpeedB=false;
                    gameBackground.bgMove = ScreenW / 30;
           }
       }break;
       
       case -7:
             //Key Back
             gameBeginB = false;
             AppMidlet.StartMenuScreen();
            break;
       
       
       }
    }


    /**
     * Releases are handled only while the game is begun, so a paused or stopped game ignores them.
     */
    protected void keyReleased(int keyCode) {

        
        if (screen_size) {
                if (gameBeginB) {
                    
                     keyReleasedMenu(keyCode);
                }
            
        }
        
    }
    
    
    
    //HandleUp() method
    
    
    public void HandleUp() {
    
     // Moving onto the game position resumes it, and moving anywhere else stops it; the test runs
     // before the wrap, so stepping below the range always stops the game.
     selectedMenu--;
          if (selectedMenu != MaxMenuItem) {
            gameBeginB = false;
        }
        if (selectedMenu == MaxMenuItem) {
         // playGame
            gameBeginB = true;
        }
       
       
        // The selection wraps from below the range to the top; for example, with both ads on,
        // going up from 0 wraps to 2.
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
        
        if (selectedMenu == 1 && !gamePauseB) {
            gamePauseB = true;
        }
    }
    
    //HandleDown() Method
   
    
    public void HandleDown() {
    
     // Moves the selection down and resumes or stops the game by the new position, just as
     // HandleUp does.
     selectedMenu++;
    
     if (selectedMenu != MaxMenuItem) {
            gameBeginB = false;
        }
        if (selectedMenu == MaxMenuItem) {
         // PlayGame
            gameBeginB = true;
        }
        // The selection wraps from above the range to the bottom; for example, with both ads on,
        // going down from 2 wraps to 0.
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }
         if (selectedMenu == 1 && !gamePauseB && !gameReadyB) {
            gamePauseB = true;
        }
    }
    
    
    
    //HandleOkKey() Method
   
    
    public void HandleOkKey(){
       
      // Position 0 opens the top ad and MaxMenuItem + 1 opens the bottom ad; any other position
      // resumes play and resets the selection to the game.
      if (selectedMenu == 0) {
            //Top Ad selected
            openTopURl();
        } else if (selectedMenu == MaxMenuItem + 1) {
            //Bottom Ad Selected
            openBottumURl();
        } else {
             if(gamePauseB) {
               gamePauseB = false;
            } 
            selectedMenu = 1;
            gameBeginB = true;
        }
    
    
    }
    
    
    
    
    
    //drawBack() Method
    
    
    public void drawBack(Graphics g) {
    
   // The back button sits in the bottom-right corner; pointerPressed and pointerReleased test taps
   // against the same corner.
   g.drawImage(LoadingCanvas.back, ScreenW - LoadingCanvas.back.getWidth(), ScreenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
    
    
    }
    
    
    //drawGameover() Method
   
    
    public void drawGameover(Graphics g){
     
       g.drawImage(imgovr, ScreenW / 2, ScreenH /3 , Graphics.VCENTER | Graphics.HCENTER);
       
    }
    
    // exit Method
   
    public void exit(Graphics g){
     
        // Draws the result board; text positions are tuned for 240 px and 360 px screen heights,
        // and on any other height only the board appears.
        g.drawImage(scoreImage, 0, ScreenH / 2, Graphics.VCENTER | Graphics.LEFT);
        g.setFont(ResultFont);
         g.setColor(255, 255, 255);
         if(ScreenH == 240){
        g.drawString(""+MAXscore, 2*ScreenW/3, ScreenH /3 - 12, Graphics.HCENTER | Graphics.TOP);
        g.drawString(""+Point, 2*ScreenW/3, ScreenH /2 - 8, Graphics.HCENTER | Graphics.TOP);

        }else if(ScreenH == 360){

         g.drawString(""+MAXscore, 2*ScreenW/3, ScreenH /4 + 15, Graphics.HCENTER | Graphics.TOP);
        g.drawString(""+Point, 2*ScreenW/3, ScreenH /2 - 10, Graphics.HCENTER | Graphics.TOP);


      }
        
     }
    
    /**
     * Marks the selected ad with a 2 px yellow bar at its strip edge. The bottom ad always shows,
     * and the top ad only on the score and ready screens, so the top ad can only be tapped there.
     * Drawing errors are caught and ignored.
     */
    private void drawAdd(Graphics g) {
        try {

            if (selectedMenu == 0) {
                g.setColor(246, 234, 46);
                g.fillRect(0, AdsHeightDisplacement, ScreenW, 2);
            }
            if (selectedMenu == MaxMenuItem + 1) {
                g.setColor(246, 234, 46);
                g.fillRect(0, ScreenH - 2 - AdsHeightDisplacement, ScreenW, 2);
            }

           
            g.drawImage(MenuCanvas.addImg1, ScreenW / 2, ScreenH - AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
            if(gameExitB || gameReadyB)
           g.drawImage(MenuCanvas.addImg, ScreenW / 2, AdsHeightDisplacement, Graphics.BOTTOM | Graphics.HCENTER);
        } catch (Exception e) {
        }

    }
    
     /**
      * Schedules GameAnimation with this canvas after 100 ms and then every 50 ms.
      */
     public void startTimer() {

        if (animationTimer == null) {
            animationTimer = new Timer();
            animationTimer.schedule(new GameAnimation(this),100, 50);
           }

    }
     
      /**
       * Pauses the game and stops its sound when the canvas is hidden.
       */
      protected void hideNotify() {

        gamePauseB = true;

        gameSound.stop(1);
    }

    /**
     * Clears the pause when the canvas is shown and plays sound 1.
     */
    protected void showNotify() {

        gamePauseB = false;
        
         boolgamebegin  = true;
         
         if(boolgamebegin)
             gameSound.play(1);
      
       }
    
     /**
      * Sorts a tap into one region, tested in order: the back corner, the pause button, the sound
      * button, the bottom ad strip, and the top ad strip. Any other tap goes to the on-screen jump
      * and shoot buttons while the game is begun or paused. Earlier regions win where areas
      * overlap.
      */
     protected void pointerPressed(int x, int y) {
     
        
        if (x > ScreenW - LoadingCanvas.back.getWidth() && y > ScreenH - 50) {
           gameSound.stop(1);
           if (gameExitB) {
                   AppMidlet.StartMenuScreen();
                   AppMidlet.StartFullScreen(1);
                  System.out.println("11111111111111"+gameExitB);
            } else {
                    AppMidlet.StartMenuScreen();
                    System.out.println("22222222222222"+gameExitB);
                }
            pauseSprite.setFrame(0);
            soundSprite.setFrame(1);
     
         } else if (x < pauseSprite.getWidth()+5 && y < ScreenH && y> ScreenH - 50) {
                
                // Same toggle as the SoftKey1 key: after nextFrame, frame 0 pauses and frame 1
                // resumes.
                pauseSprite.nextFrame();
                if (pauseSprite.getFrame() == 0) {
                    gamePauseB = true;
                    gameBeginB = false;
                } else {
                    gamePauseB = false;
                    gameBeginB = true;
                     selectedMenu = 1;
                }
         }else if(x < soundSprite.getWidth()+5 && y > 0 && y<soundSprite.getHeight()+5){

           soundSprite.nextFrame();

         } else if ( y >= ScreenH - AdsHeightDisplacement && x < ScreenW - LoadingCanvas.back.getWidth() && x> pauseSprite.getWidth()) {
            // Selecting the bottom ad before HandleOkKey makes the tap open it and pause the game.
            selectedMenu = MaxMenuItem + 1;
            HandleOkKey();
        } else if (y < AdsHeightDisplacement ) {
             // The top ad responds only when it is drawn, on the score and ready screens.
             if(gameExitB || gameReadyB){
            selectedMenu = 0;
            HandleOkKey();
            }
        }else {
             if(gameBeginB || gamePauseB)
             calculateSelectionitem(x, y);
        
        }
       
    }
     
     /**
      * Tests the tap against the right (jump) and left (shoot) buttons, each widened by a
      * thirty-second of the screen width; for example, that is 7 px on a 240 px wide screen.
      */
     void calculateSelectionitem(int x, int y) {


      if ( x > pressUpSprite.getX() - ScreenW/32 && y > pressUpSprite.getY() - ScreenW/32  && y < pressUpSprite.getY() + pressUpSprite.getHeight() + ScreenW/32) {

            if(gameBeginB && !gameoverB && !gamePauseB && !gameReadyB){
                // Touch jumps and shots need rider frame 4 or less, while the keys allow up to 6.
                if (daku.getSprite().getFrame() <= 4) {
                    daku.dakuJump();
                    dakuJumpB = true;
                    
                }
            }


        } else if ( x < pressDownSprite.getWidth() + ScreenW/32 && y > pressDownSprite.getY() - ScreenW/32  && y < pressDownSprite.getY() + pressDownSprite.getHeight() + ScreenW/32) {


           if(gameBeginB && horse1ActiveB && !gameoverB && !gamePauseB && !gameReadyB){
                if (daku.getSprite().getFrame() <= 4) {
                    daku.bulletPosition();
                    Daku.bulletSprite.setVisible(true);
                    dakuShootB = true;
                    if (soundSprite.getFrame() == 0) {
                              gameSound.play(Sound.GUN_SOUND);
                    }
                  }
                }
        }
    }
    
    
      /**
       * Taps released in the middle band, between a third of the height and 50 px above the
       * bottom, resume a paused game or leave the ready screen; a release in the back corner
       * returns to the menu.
       */
      protected void pointerReleased(int x, int y) {
        if (screen_size) {
            if (CurrentScreen == GScreen || CurrentScreen == RScreen) {
                if (x > 0 && x < ScreenW && y > getHeight() / 3 && y < getHeight() - 50 && gamePauseB) {
                    gamePauseB = false;
                    selectedMenu = 1;
                    gameBeginB = true;
                    pauseSprite.setFrame(1);
                }
                if (x > 0 && x < ScreenW && y > getHeight() / 3 && y < getHeight() - 50 && gameReadyB) {
                    gameReadyB = false;
                    gameBeginB = true;
                }
                   
                    if (x > ScreenW - LoadingCanvas.back.getWidth() && y > ScreenH - LoadingCanvas.back.getHeight()) {
                        gameBeginB = false;
                        AppMidlet.StartMenuScreen();
                    }
             }
        }

    }
    
    
    
     /**
      * Pauses the game before handing the bottom ad link to the platform; a failed request is
      * ignored.
      */
     void openBottumURl() {
     
        gamePauseB = true;
        gameBeginB = false;
        try {
            AppMidlet.platformRequest(MenuCanvas.addURL1);
        } catch (Exception ee) {
        }
    
    }
    
    
      /**
       * Same as openBottumURl, but for the top ad link.
       */
      void openTopURl() {
        gamePauseB = true;
        gameBeginB = false;
        try {
            AppMidlet.platformRequest(MenuCanvas.addURL);
        } catch (Exception e) {
        }
    }





}
