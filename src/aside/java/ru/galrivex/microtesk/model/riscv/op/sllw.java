/*
 * Models the sllw shift as a primitive that can print its assembly text, produce its binary
 * encoding and execute on a processing element. The nested Info descriptor rebuilds an sllw from a
 * name-to-operand map. Its shortcut descriptor builds the same op wrapped in an instruction. Every
 * method reads operands through the three register modes fixed at construction and passes the
 * temporary variables along, so text, encoding bits and storage all come from the same operand
 * values.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.X;

// SLLW (SLL Word)
// Shift left logical x[rs1] by the shift amount held in the lower 5 bits of
// x[rs2] and store sign-extended result to x[rd]
public final class sllw extends IsaPrimitive {

  /**
   * Descriptor for the bare op: declares the three register operands by name and type in the order
   * rd, rs1, rs2, and attaches Info_instruction as a shortcut under "#root" so the same arguments
   * can yield the op already wrapped in an instruction.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sllw", sllw.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> _args) {
      // Each operand is looked up by the name declared above and cast to X; a map entry of another
      // primitive class makes the cast throw ClassCastException.
      final X rd = (X) getArgument("rd", _args);
      final X rs1 = (X) getArgument("rs1", _args);
      final X rs2 = (X) getArgument("rs2", _args);
      return new sllw(rd, rs1, rs2);
    }
  }

  /**
   * Only created inside Info's constructor; it takes the same arguments but returns an instruction
   * holding a new sllw.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "sllw", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> _args) {
      final X rd = (X) getArgument("rd", _args);
      final X rs1 = (X) getArgument("rs1", _args);
      final X rs2 = (X) getArgument("rs2", _args);
      return new instruction(new sllw(rd, rs1, rs2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs1;
  public final X rs2;

  public sllw(final X _rd, final X _rs1, final X _rs2) {
    rd = _rd;
    rs1 = _rs1;
    rs2 = _rs2;

    // Registers the operands under the same names the descriptors declare, so code working on the
    // generic primitive can reach them by name.
    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
  }

  @Override
  public String syntax(final TemporaryVariables _vars) {
    final TempVars vars__ = (TempVars) _vars;
    return String.format("sllw %s, %s, %s", rd.text(vars__), rs1.text(vars__), rs2.text(vars__));
  }

  @Override
  public String image(final TemporaryVariables _vars) {
    final TempVars vars__ = (TempVars) _vars;
    // Fields follow the standard R-type layout from high bit to low: funct7 0000000, rs2, rs1,
    // funct3 001, rd, opcode 0111011; rs2 comes before rs1 in the format arguments.
    return String.format("0000000%s%s001%s0111011", rs2.image(vars__), rs1.image(vars__), rd.image(vars__));
  }

  @Override
  public void action(final ProcessingElement _pe, final TemporaryVariables _vars) {
    final PE pe__ = (PE) _pe;
    final TempVars vars__ = (TempVars) _vars;
    // Only bits 31..0 of rs1 are shifted, and only bits 4..0 of rs2 give the amount, so rs2 = 33
    // shifts by 1; the result is then sign-extended to XWORD, so a shifted value with bit 31 set
    // fills every higher XWORD bit with ones.
    rd.access(pe__, vars__).store(
        Data.signExtend(
            TypeDefs.XWORD,
            rs1.access(pe__, vars__).bitField(31, 0).load().shiftLeft(rs2.access(pe__, vars__).bitField(4, 0).load())
            )
        );
  }
}
