/*
 * Models a load from a labelled location as the pair auipc then lw, both writing rd. The DELTA
 * operand supplies the offset. init lets that operand set itself up, and syntax, image and action
 * each call init before they read the offset. image joins the two encodings into one string, and
 * action executes the two instructions in sequence.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.DELTA;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class lw_global extends IsaPrimitive {
   /**
    * lw_global instruction: LOAD ADDRESS | XWORD rd, LABEL
    */

   private static final class Info extends IsaPrimitiveInfoAnd {
      Info() {
         super(IsaPrimitiveKind.OP, "lw_global", lw_global.class, null);
         addArgument("rd", X.INFO);
         // There is no rs1 or immediate operand; the base register and the offset are both derived
         // from delta.
         addArgument("delta", DELTA.INFO);
      }

      public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
         final X rd = (X) getArgument("rd", args);
         final IsaPrimitive delta = getArgument("delta", args);
         return new lw_global(rd, delta);
      }
   }

   public static final IsaPrimitiveInfoAnd INFO = new Info();

   public final X rd;
   public final IsaPrimitive delta;

   public lw_global(final X rd, final IsaPrimitive delta) {
      this.rd = rd;
      this.delta = delta;
      addArgument("rd", rd);
      addArgument("delta", delta);
   }
   @Override
   public void init(final TemporaryVariables tempVars) {
      final TempVars tv = (TempVars) tempVars;
      // image reads the offset from tv.tmp_delta right after this call.
      delta.init(tv);
   }

   public String syntax(final TemporaryVariables tempVars) {
      final TempVars tv = (TempVars) tempVars;
      init(tv);
      // Prints the short form with the label operand, not the expanded pair.
      return (String.format("lw %s, %s", rd.text(tv), delta.text(tv)));
   }

   @Override
   public String image(final TemporaryVariables tempVars) {
      final TempVars tv = (TempVars) tempVars;
      init(tv);
      // The upper 20 bits get bit 11 added because lw sign-extends its 12-bit field. For example,
      // with offset 0x1800 the upper part 0x1 becomes 0x2 and the low field 0x800 counts as
      // -0x800, so 0x2000 - 0x800 gives back 0x1800.
      return (String.format("%s%s",
         new auipc(rd, new Immediate(tv.tmp_delta.access().bitField(31, 12).load()
            .add(Data.zeroExtend(Type.CARD(20), tv.tmp_delta.access().bitField(11, 11).load())))).image(tv),
         new lw(rd, rd, new Immediate(tv.tmp_delta.access().bitField(11, 0))).image(tv)));
   }
   
   public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
      final PE pe = (PE) procElem;
      final TempVars tv = (TempVars) tempVars;
      init(tv);
      // auipc must run first, because the following lw uses rd as its base register and depends on
      // the value auipc leaves there.
      new instruction(new auipc(rd, new Immediate(delta.access(pe, tv).bitField(31, 12).load()
         .add(Data.zeroExtend(Type.CARD(20), delta.access(pe, tv).bitField(11, 11).load())))))
      .execute(pe, tv);
      new instruction(new lw(rd, rd, new Immediate(delta.access(pe, tv).bitField(11, 0)))).execute(pe, tv);
   }
}
