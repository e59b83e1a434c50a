/*
 * Models a load of one word from memory into a register. Info and Info_instruction both read the
 * rt and address registers and a SHORT immediate offset. Info returns the bare op, and
 * Info_instruction returns it wrapped in an instruction. The constructor records the three
 * operands by name for the framework. syntax and image render the op, and action computes the
 * effective address from the base register and the offset, reads M there and stores the result
 * into rt.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.Immediate;
import ru.galrivex.microtesk.model.api.IsaPrimitive;
import ru.galrivex.microtesk.model.api.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.api.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.api.ProcessingElement;
import ru.galrivex.microtesk.model.api.TemporaryVariables;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TempVars;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.mode.REG;

/**
 * lw instruction.
 *     Usage: lw rt, offset(address)
 */
public final class lw extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "lw", lw.class, null);
      addArgument("rt", REG.INFO);
      addArgument("offset", TypeDefs.SHORT);
      addArgument("address", REG.INFO);
      // The "#root" shortcut lets the wrapped instruction form be built directly from the same
      // three arguments.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final REG rt         = (REG)       getArgument("rt", args);
      final Immediate imm  = (Immediate) getArgument("offset", args);
      final REG address    = (REG)       getArgument("address", args);
      return new lw(rt, imm, address);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "lw", instruction.class, null);
      addArgument("rt", REG.INFO);
      addArgument("offset", TypeDefs.SHORT);
      addArgument("address", REG.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final REG rt         = (REG)       getArgument("rt", args);
      final Immediate imm  = (Immediate) getArgument("offset", args);
      final REG address    = (REG)       getArgument("address", args);
      return new instruction(new lw(rt, imm, address));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rt;
  public final Immediate offset;
  public final REG address;

  /**
   * The asserts, active only with assertions enabled, require both registers to be
   * REG.INFO-supported and the offset's type to equal TypeDefs.SHORT. A mismatched immediate is
   * not rejected when assertions are off.
   */
  public lw(REG rt, Immediate offset, REG address) {
    assert REG.INFO.isSupported(rt);
    assert TypeDefs.SHORT.equals(offset.getType());
    assert REG.INFO.isSupported(address);
    this.rt = rt;
    this.offset = offset;
    this.address = address;
    addArgument("rt", rt);
    addArgument("offset", offset);
    addArgument("address", address);
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // The offset prints as a signed decimal from its BigInteger value, giving text such as "lw r,
    // -4(base)".
    return String.format("lw %s, %d(%s)", rt.syntax(vars), offset.access().load().bigIntegerValue(), address.syntax(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // The offset's Data toString text is appended directly after the opcode field and the two
    // register images, so that text must fit its field in the image.
    return String.format("100011%s%s%s", address.image(vars), rt.image(vars), offset.access().load().toString());
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    // The offset is sign-extended from SHORT to WORD before it is added to the base. For example,
    // a base of 0x100 with an offset of -4 gives 0xFC, and the shift by 2 selects element 0x3F of
    // M, whose value goes into rt.
    final TempVars vars = (TempVars) tempVars;
    // Memory is word-indexed: the byte address is divided by 4
    rt.access(pe, vars).store(pe.M.access(address.access(pe, vars).load().add(Data.signExtend(TypeDefs.WORD, offset.access().load())).shiftRight(Data.valueOf(TypeDefs.WORD, 2))).load());
  }
}
