package melbeRio;

import com.YovoGames.paintingdragons.GameActivityY;

public class FrameDataManagerY {
    //DATA
    private FrameDataY[] mFrames; //Данные для фреймов

    private int           mCounter;  //Счетчик для получения след. фрейма

    //Загрузка уровней
    public FrameDataManagerY(int num){
        String path = "gfx/teach_to_draw/field/" + String.valueOf(num);
        String[] strings =
                GameActivityY.fGetAssetManager().fGetList(path);

        //Разобрать список файлов - на каждый кадр по два файла, берем первый
        mFrames = new FrameDataY[strings.length/2];
        for(int i = 0; i < strings.length; i++){
            //Разбить строку по подчёркиваниям
            String[] split = strings[i].split("_");
            // Both files of a frame carry the same values, so the first one seen is kept.
            if(mFrames[Integer.valueOf(split[0])] == null) {
                mFrames[Integer.valueOf(split[0])] = new FrameDataY(
                        path + "/" + split[0] + "_",
                        split[1], split[2], split[3], split[4]);
            }
        }

    }

    /**
     * Получение фрейма, который надо отобразить
     * @return
     */
    public FrameDataY fGetFrame(int index) {
        return mFrames[index];
    }

    /**
     * Получение уровня с проверкой на следующий
     * @return
     */
    public FrameDataY fGetFrameAndNext() {
        // This returns null past the last frame, and the counter never goes back.
        if(mCounter < mFrames.length) {
            return mFrames[mCounter++];
        }
        return null;
    }

    /**
     * Получение уровня без увеличения счетчика
     * @return
     */
    public FrameDataY fGetFrameCurrent() {
        if(mCounter < mFrames.length) {
            return mFrames[mCounter];
        }
        return null;
    }


    public int fGetFramesLenght() {
        return mFrames.length;
    }
}
