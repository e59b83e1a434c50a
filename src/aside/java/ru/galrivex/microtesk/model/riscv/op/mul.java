/*
 * Models the RISC-V mul operation, which stores the product of registers rs1 and rs2 into rd. Info
 * declares three X register operands and builds a mul from a name-keyed map. Its "#root" shortcut
 * also allows the op to be created directly as a wrapped instruction. syntax renders "mul rd, rs1,
 * rs2", image the R-type encoding, and action does the multiply with the Data arithmetic of the
 * loaded register values.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class mul extends IsaPrimitive {
   /**
    * mul instruction: MUL
    */
   private static final class Info extends IsaPrimitiveInfoAnd {
      Info() {
         super(IsaPrimitiveKind.OP, "mul", mul.class, null);
         addArgument("rd", X.INFO);
         addArgument("rs1", X.INFO);
         addArgument("rs2", X.INFO);
         // The shortcut goes to Info_instruction, which returns the op inside a new instruction.
         addShortcut(new Info_instruction(), "#root");

      }

      /**
       * Operands are fetched by name and cast to X; a value of another type fails with a
       * ClassCastException.
       */
      public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
         final X rd = (X) getArgument("rd", args);
         final X rs1 = (X) getArgument("rs1", args);
         final X rs2 = (X) getArgument("rs2", args);
         return new mul(rd, rs1, rs2);
      }
   }

   private static final class Info_instruction extends IsaPrimitiveInfoAnd {
      Info_instruction() {
         super(IsaPrimitiveKind.OP, "mul", instruction.class, null);
         addArgument("rd", X.INFO);
         addArgument("rs1", X.INFO);
         addArgument("rs2", X.INFO);
      }

      public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
         final X rd = (X) getArgument("rd", args);
         final X rs1 = (X) getArgument("rs1", args);
         final X rs2 = (X) getArgument("rs2", args);
         return new instruction(new mul(rd, rs1, rs2));
      }
   }

   public static final IsaPrimitiveInfoAnd INFO = new Info();

   public final X rd;
   public final X rs1;
   public final X rs2;

   /**
    * Each operand is kept both in a public field and in the argument table under the same name
    * that Info uses.
    */
   public mul(final X rd, final X rs1, final X rs2) {
      this.rd = rd;
      this.rs1 = rs1;
      this.rs2 = rs2;
      addArgument("rd", rd);
      addArgument("rs1", rs1);
      addArgument("rs2", rs2);
   }

   public String syntax(final TemporaryVariables tempVars) {
      final TempVars tv = (TempVars) tempVars;
      return (String.format("mul %s, %s, %s", rd.text(tv), rs1.text(tv), rs2.text(tv)));
   }

   @Override
   public String image(final TemporaryVariables tempVars) {
      final TempVars tv = (TempVars) tempVars;
      // R-type layout: funct7 0000001, rs2, rs1, funct3 000, rd, and the OP opcode 0110011. The
      // funct7 value is shared with the mulh variants, and funct3 tells them apart.
      return (String.format("0000001%s%s000%s0110011", rs2.image(tv), rs1.image(tv), rd.image(tv)));
   }

   public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
      final PE pe = (PE) procElem;
      final TempVars tv = (TempVars) tempVars;
      // No widening is done here; the product is whatever Data.multiply returns for the two loaded
      // values, unlike mulh, which extends both operands to XLONG first.
      rd.access(pe, tv).store(rs1.access(pe, tv).load().multiply(rs2.access(pe, tv).load()));
   }


}
