/*
 * Models the seqz pseudo-instruction as a thin wrapper over sltiu with immediate 1. Info and
 * Info_instruction build it from named rd and rs arguments, the second one wrapped in instruction
 * under the "#root" shortcut. Both image and action build a fresh sltiu, so its encoding and
 * behaviour come from there.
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
import ru.galrivex.microtesk.model.riscv.mode.X;

// Name: seqz
// Set rd if rs is equal to 0, otherwise clear (sltiu rd, rs, 1).
// syntax: seqz rd, rs
public final class seqz extends IsaPrimitive
{
   /**
    * Takes only the destination and source registers. The constant 1 is supplied later, so callers
    * cannot choose another immediate.
    */
   public seqz(
      final X rd,
      final X rs)
   {
      assert(X.INFO.isSupported(rd));
      assert(X.INFO.isSupported(rs));

      this.rd = rd;
      this.rs = rs;
      addArgument("rd",rd);
      addArgument("rs",rs);
   }

   private static final class Info extends IsaPrimitiveInfoAnd
   {
      Info()
      {
         super(IsaPrimitiveKind.OP,"seqz",seqz.class,null);
         addArgument("rd",X.INFO);
         addArgument("rs",X.INFO);
         addShortcut(new Info_instruction(), new String[]{"#root"});
      }

      public IsaPrimitive create(final Map<String,IsaPrimitive> args)
      {
         final X rd = (X)getArgument("rd",args);
         final X rs = (X)getArgument("rs",args);
         return new seqz(rd,rs);
      }
   }

   private static final class Info_instruction extends IsaPrimitiveInfoAnd
   {
      Info_instruction()
      {
         super(IsaPrimitiveKind.OP,"seqz",instruction.class,null);
         addArgument("rd",X.INFO);
         addArgument("rs",X.INFO);
      }

      public IsaPrimitive create(final Map<String,IsaPrimitive> args)
      {
         final X rd = (X)getArgument("rd",args);
         final X rs = (X)getArgument("rs",args);
         return new instruction(new seqz(rd,rs));
      }
   }

   public static final IsaPrimitiveInfoAnd INFO = new Info();

   public final X rd;
   public final X rs;

   public String syntax(final TemporaryVariables tempVars)
   {
      final TempVars vars = (TempVars)tempVars;
      return String.format("seqz %s, %s",rd.text(vars),rs.text(vars));
   }

   @Override
   public String image(final TemporaryVariables tempVars)
   {
      final TempVars vars = (TempVars)tempVars;
      // Emits the sltiu image unchanged, so seqz adds no encoding of its own. The 1 is built as
      // CARD(12) to fit sltiu's 12-bit immediate.
      return String.format("%s",new sltiu(rd,rs,new Immediate(Data.valueOf(Type.CARD(12),1))).image(vars));
   }

   // Set on less than immediate
   public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
   {
      final PE pe = (PE)procElem;
      final TempVars vars = (TempVars)tempVars;
      // Unsigned rs < 1 holds only for rs = 0: rs = 0 sets rd to 1, while rs = 5 or any negative
      // value (a large unsigned number) sets rd to 0.
      new sltiu(rd,rs,new Immediate(Data.valueOf(Type.CARD(12),1))).execute(pe,vars);
   }
}
