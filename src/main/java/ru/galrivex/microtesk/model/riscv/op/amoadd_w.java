/*
 * Models the word atomic add: action loads a word from the address in rs1, writes it sign-extended
 * into rd, and stores the low 32 bits of that word plus rs2 back to the same address. Info builds
 * the op from a map of named X operands, and its #root shortcut, Info_instruction, builds it
 * already wrapped in instruction. syntax gives the assembly text and image the binary encoding.
 * Between steps, action keeps the address in the shared tempVars.tmp_address and the sum in
 * tempVars.tmp_word.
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
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class amoadd_w extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "amoadd_w", amoadd_w.class, null);
      addArgument("rd", ru.galrivex.microtesk.model.riscv.mode.X.INFO);
      addArgument("rs2", ru.galrivex.microtesk.model.riscv.mode.X.INFO);
      addArgument("rs1", ru.galrivex.microtesk.model.riscv.mode.X.INFO);
      // Registers Info_instruction under #root, so the op can also be built already wrapped in
      // instruction with the same operand names.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final ru.galrivex.microtesk.model.riscv.mode.X rd = getArgument("rd", args);
      final ru.galrivex.microtesk.model.riscv.mode.X rs2 = getArgument("rs2", args);
      final ru.galrivex.microtesk.model.riscv.mode.X rs1 = getArgument("rs1", args);
      return new amoadd_w(rd, rs2, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "amoadd_w", instruction.class, null);
      addArgument("rd", ru.galrivex.microtesk.model.riscv.mode.X.INFO);
      addArgument("rs2", ru.galrivex.microtesk.model.riscv.mode.X.INFO);
      addArgument("rs1", ru.galrivex.microtesk.model.riscv.mode.X.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final ru.galrivex.microtesk.model.riscv.mode.X rd = getArgument("rd", args);
      final ru.galrivex.microtesk.model.riscv.mode.X rs2 = getArgument("rs2", args);
      final ru.galrivex.microtesk.model.riscv.mode.X rs1 = getArgument("rs1", args);
      return new instruction(new amoadd_w(rd, rs2, rs1));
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

  public amoadd_w(final ru.galrivex.microtesk.model.riscv.mode.X rd, final ru.galrivex.microtesk.model.riscv.mode.X rs2, final ru.galrivex.microtesk.model.riscv.mode.X rs1) {
    this.rd = rd;
    this.rs2 = rs2;
    this.rs1 = rs1;
    // The names match those Info declares, so name lookups on a built op agree with the ones
    // create uses.
    addArgument("rd", rd);
    addArgument("rs2", rs2);
    addArgument("rs1", rs1);
  }

  @Override
  public String syntax(final TemporaryVariables temporaryVariables) {
    final TempVars tempVars = (TempVars) temporaryVariables;
    // The outer "%1$s" format passes its argument through; the inner one builds amoadd.w and puts
    // rs1 in parentheses.
    return String.format("%1$s", String.format("%1$s%2$s%3$s%4$s %5$s, %6$s, (%7$s)", "amo", "add", ".", "w", rd.text(tempVars), rs2.text(tempVars), rs1.text(tempVars)));
  }
  @Override
  public String image(final TemporaryVariables temporaryVariables) {
    final TempVars tempVars = (TempVars) temporaryVariables;
    // From the high bit: 00000, two zero bits, rs2, rs1, 010, rd, then opcode 0101111. %5s pads
    // short operand images with spaces and never truncates, so each image must be five characters
    // for the layout to hold.
    return String.format("%5s%1s%1s%5s%5s%3s%5s0101111", "00000", "0", "0", rs2.image(tempVars), rs1.image(tempVars), "010", rd.image(tempVars));
  }
  @Override
  public void action(final ProcessingElement processingElement, final TemporaryVariables temporaryVariables) {
    final PE pe = (PE) processingElement;
    final TempVars tempVars = (TempVars) temporaryVariables;
    {
      {
        (tempVars.tmp_address.access()).store((rs1.access(pe, tempVars)).load());
        // tmp_address was set from rs1 just above, before rd is touched, so the final store reuses
        // the original address even when rd is rs1. This call puts its result in
        // tempVars.load_value, which the rd write reads, so it must come first.
        new load_data(new Immediate(Data.valueOf(Type.CARD(4), 4)), new Immediate((tempVars.tmp_address.access()))).execute(pe, tempVars);
        // rs2 is read before rd is written, as rd may be rs2.
        final Data source = (rs2.access(pe, tempVars)).load();
        (rd.access(pe, tempVars)).store(Data.signExtend(TypeDefs.XWORD, ((tempVars.load_value.access()).bitField(31, 0)).load()));
        (tempVars.tmp_word.access()).store(((rd.access(pe, tempVars)).bitField(31, 0)).load().add(source.bitField(31, 0)));
        // Only bits 31..0 of rd and of rs2 enter the sum. Example: a memory word of 7 and rs2 low
        // bits of 5 give rd 7 and a stored 12; a loaded word with bit 31 set ends up negative in
        // rd after sign extension.
        new store_data(new Immediate(Data.valueOf(Type.CARD(4), 4)), new Immediate((tempVars.tmp_address.access())), new Immediate(Data.signExtend(TypeDefs.DWORD, (tempVars.tmp_word.access()).load()))).execute(pe, tempVars);
      }
    }
  }

}
