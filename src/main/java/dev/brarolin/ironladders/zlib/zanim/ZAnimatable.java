package dev.brarolin.ironladders.zlib.zanim;

/** Что умеет анимировать контроллер — любая сущность со своими моделью/контроллером. */
public interface ZAnimatable {
    /** Загруженная модель. */
    ZModel getZModel();
    /** Контроллер с библиотекой анимаций. */
    ZAnimationController getController();
}
