/*
 * Models the doubleword atomic AND: action loads the value at the address in rs1 into rd, then
 * stores that old value ANDed with rs2 back to the same address. Info builds the op from a map of
 * named X operands, and its #root shortcut, Info_instruction, builds it already wrapped in
 * instruction. syntax gives the assembly text and image the binary encoding. action reads the
 * loaded value from tempVars.load_value, which load_data fills.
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

public final class amoand_d extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "amoand_d", amoand_d.class, null);
      addArgument("rd", ru.galrivex.microtesk.model.riscv.mode.X.INFO);
      addArgument("rs2", ru.galrivex.microtesk.model.riscv.mode.X.INFO);
      addArgument("rs1", ru.galrivex.microtesk.model.riscv.mode.X.INFO);
      // Lets the op be built directly as a whole instruction under the #root context, with the
      // same operand names.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final ru.galrivex.microtesk.model.riscv.mode.X rd = getArgument("rd", args);
      final ru.galrivex.microtesk.model.riscv.mode.X rs2 = getArgument("rs2", args);
      final ru.galrivex.microtesk.model.riscv.mode.X rs1 = getArgument("rs1", args);
      return new amoand_d(rd, rs2, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "amoand_d", instruction.class, null);
      addArgument("rd", ru.galrivex.microtesk.model.riscv.mode.X.INFO);
      addArgument("rs2", ru.galrivex.microtesk.model.riscv.mode.X.INFO);
      addArgument("rs1", ru.galrivex.microtesk.model.riscv.mode.X.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final ru.galrivex.microtesk.model.riscv.mode.X rd = getArgument("rd", args);
      final ru.galrivex.microtesk.model.riscv.mode.X rs2 = getArgument("rs2", args);
      final ru.galrivex.microtesk.model.riscv.mode.X rs1 = getArgument("rs1", args);
      return new instruction(new amoand_d(rd, rs2, rs1));
    }
  }

  /**
   * The public instance of info immutable object.
   * It is initialized as a static member in order to implement pattern singleton.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Arguments.
   */
  public final ru.galrivex.microtesk.model.riscv.mode.X rd;
  public final ru.galrivex.microtesk.model.riscv.mode.X rs2;
  public final ru.galrivex.microtesk.model.riscv.mode.X rs1;

  public amoand_d(final ru.galrivex.microtesk.model.riscv.mode.X rd, final ru.galrivex.microtesk.model.riscv.mode.X rs2, final ru.galrivex.microtesk.model.riscv.mode.X rs1) {
    this.rd = rd;
    this.rs2 = rs2;
    this.rs1 = rs1;
    // These names match the ones Info declares, so name lookups on a built op agree with the ones
    // create uses.
    addArgument("rd", rd);
    addArgument("rs2", rs2);
    addArgument("rs1", rs1);
  }

  @Override
  public String syntax(final TemporaryVariables temporaryVariables) {
    final TempVars tempVars = (TempVars) temporaryVariables;
    // The outer "%1$s" format is a pass-through; the result reads amoand.d with rs1 in
    // parentheses.
    return String.format("%1$s", String.format("%1$s%2$s%3$s%4$s %5$s, %6$s, (%7$s)", "amo", "and", ".", "d", rd.text(tempVars), rs2.text(tempVars), rs1.text(tempVars)));
  }
  @Override
  public String image(final TemporaryVariables temporaryVariables) {
    final TempVars tempVars = (TempVars) temporaryVariables;
    // From the high bit: 01100, two zero bits, rs2, rs1, 011, rd, then opcode 0101111. %5s pads
    // short operand images with spaces and never truncates, so each image must be five characters.
    return String.format("%5s%1s%1s%5s%5s%3s%5s0101111", "01100", "0", "0", rs2.image(tempVars), rs1.image(tempVars), "011", rd.image(tempVars));
  }
  @Override
  public void action(final ProcessingElement processingElement, final TemporaryVariables temporaryVariables) {
    final PE pe = (PE) processingElement;
    final TempVars tempVars = (TempVars) temporaryVariables;
    {
      {
        // Kept so that the store, which runs after rd is written, still uses the original address
        // when rd and rs1 name the same register.
        final Data address = (rs1.access(pe, tempVars)).load();
        // rs2 is read before rd is written, as rd may be rs2.
        final Data source = (rs2.access(pe, tempVars)).load();
        // This must run before rd is written, because it reads rs1 directly and puts its result in
        // tempVars.load_value. Example: memory 0b1100 and rs2 0b1010 give rd 0b1100 and memory
        // 0b1000.
        new load_data(new Immediate(Data.valueOf(Type.CARD(4), 8)), new Immediate((rs1.access(pe, tempVars)))).execute(pe, tempVars);
        (rd.access(pe, tempVars)).store((tempVars.load_value.access()).load());
        (tempVars.tmp_dword.access()).store(((rd.access(pe, tempVars)).load().and(source)));
        // The width value 8 matches the one given to load_data, and tmp_dword carries the AND
        // result from the line above.
        new store_data(new Immediate(Data.valueOf(Type.CARD(4), 8)), new Immediate(address), new Immediate((tempVars.tmp_dword.access()))).execute(pe, tempVars);
      }
    }
  }

}
