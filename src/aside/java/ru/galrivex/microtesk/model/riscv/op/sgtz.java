/*
 * Models the sgtz pseudo-instruction as slt rd, x0, rs. Info and Info_instruction build it from
 * named rd and rs arguments, the second one wrapped in instruction under the "#root" shortcut.
 * image and action each build a fresh slt with register index 0 as the first source, so the result
 * is whatever slt computes.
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

// Name: sgtz
// Set rd if rs is greater than 0 (slt rd, x0, rs).
// syntax: sgtz rd, rs
public final class sgtz extends IsaPrimitive
{
   public sgtz(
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
         super(IsaPrimitiveKind.OP,"sgtz",sgtz.class,null);
         addArgument("rd",X.INFO);
         addArgument("rs",X.INFO);
         addShortcut(new Info_instruction(), new String[]{"#root"});
      }

      public IsaPrimitive create(final Map<String,IsaPrimitive> args)
      {
         final X rd = (X)getArgument("rd",args);
         final X rs = (X)getArgument("rs",args);
         return new sgtz(rd,rs);
      }
   }

   private static final class Info_instruction extends IsaPrimitiveInfoAnd
   {
      Info_instruction()
      {
         super(IsaPrimitiveKind.OP,"sgtz",instruction.class,null);
         addArgument("rd",X.INFO);
         addArgument("rs",X.INFO);
      }

      public IsaPrimitive create(final Map<String,IsaPrimitive> args)
      {
         final X rd = (X)getArgument("rd",args);
         final X rs = (X)getArgument("rs",args);
         return new instruction(new sgtz(rd,rs));
      }
   }

   public static final IsaPrimitiveInfoAnd INFO = new Info();

   public final X rd;
   public final X rs;

   public String syntax(final TemporaryVariables tempVars)
   {
      final TempVars vars = (TempVars)tempVars;
      return String.format("sgtz %s, %s",rd.text(vars),rs.text(vars));
   }

   @Override
   public String image(final TemporaryVariables tempVars)
   {
      final TempVars vars = (TempVars)tempVars;
      // The first source is an X over a CARD(5) immediate 0, that is register x0, which reads as
      // zero in RISC-V. The encoded word is slt's own image.
      return String.format("%s",new slt(rd,new X(new Immediate(Data.valueOf(Type.CARD(5),0))),rs).image(vars));
   }

   // Set on less than
   public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
   {
      final PE pe = (PE)procElem;
      final TempVars vars = (TempVars)tempVars;
      // The signed compare 0 < rs gives rd = 1 for rs = 3, and rd = 0 for rs = 0 or rs = -1.
      new slt(rd,new X(new Immediate(Data.valueOf(Type.CARD(5),0))),rs).execute(pe,vars);
   }
}
