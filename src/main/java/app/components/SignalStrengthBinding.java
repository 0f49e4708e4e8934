/*
 * Mutable builder that gathers four shapes, four sizes and four border values, and build copies
 * them into a new G3 l_2 model. The no-argument constructor seeds every slot with a fresh default:
 * k_2 shapes, zero sizes and zero borders. The int constructor leaves all twelve slots null, and
 * build then copies those nulls.
 */
package app.components;

import G3.k_2;
import G3.l_2;

public final class SignalStrengthBinding {
   public Object firstShape;
   public Object secondShape;
   public Object thirdShape;
   public Object fourthShape;
   public Object firstSize;
   public Object secondSize;
   public Object thirdSize;
   public Object fourthSize;
   public Object firstBorder;
   public Object secondBorder;
   public Object thirdBorder;
   public Object fourthBorder;

   public SignalStrengthBinding() {
      this.firstShape = new k_2();
      this.secondShape = new k_2();
      this.thirdShape = new k_2();
      this.fourthShape = new k_2();
      this.firstSize = new G3.a_2(0.0F);
      this.secondSize = new G3.a_2(0.0F);
      this.thirdSize = new G3.a_2(0.0F);
      this.fourthSize = new G3.a_2(0.0F);
      this.firstBorder = new G3.f_2(0);
      this.secondBorder = new G3.f_2(0);
      this.thirdBorder = new G3.f_2(0);
      this.fourthBorder = new G3.f_2(0);
   }

   public SignalStrengthBinding(int unused) {
   }

   public static void checkShape(N3.b_2 shape) {
      if (shape instanceof k_2) {
         return;
      }
      if (shape instanceof G3.e_2) {
         return;
      }
   }

   /**
    * Each call creates a new model, but that model shares the slot objects, so later changes to
    * those objects show through in it.
    */
   public l_2 build() {
      l_2 model = new l_2(0);
      model.a = (N3.b_2) this.firstShape;
      model.b = (N3.b_2) this.secondShape;
      model.c = (N3.b_2) this.thirdShape;
      model.d = (N3.b_2) this.fourthShape;
      model.e = (G3.d_2) this.firstSize;
      model.f = (G3.d_2) this.secondSize;
      model.g = (G3.d_2) this.thirdSize;
      model.h = (G3.d_2) this.fourthSize;
      model.i = (G3.f_2) this.firstBorder;
      model.j = (G3.f_2) this.secondBorder;
      model.k = (G3.f_2) this.thirdBorder;
      model.l = (G3.f_2) this.fourthBorder;
      return model;
   }
}
