/*
 * Models an unconditional jump to an address built from a JUMP_ADDR operand. Info and
 * Info_instruction both create the op from that single operand, either bare or inside an
 * instruction. action first computes the next address and a shifted target into the temporary
 * variables, and then sets BRANCH and JMPADDR from them. syntax and image read the operand through
 * its access and image methods.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TempVars;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.mode.JUMP_ADDR;

/**
 * j instruction.
 *    Usage: j addr
 */
public final class j extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "j", j.class, null);
      addArgument("addr", JUMP_ADDR.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final IsaPrimitive addr = getArgument("addr",args);
      return new j(addr);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "j",instruction.class, null);
      addArgument("addr", JUMP_ADDR.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final IsaPrimitive addr = getArgument("addr",args);
      return new instruction(new j(addr));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final IsaPrimitive addr;

  /**
   * No assertion checks addr, so any primitive passed in is recorded as the "addr" argument.
   */
  public j(IsaPrimitive addr) {
    this.addr = addr;
    addArgument("addr", addr);
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // The operand is loaded with a null processing element and printed in decimal after "<label>".
    return String.format("j <label>%d", this.addr.access(null, vars).load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // The opcode bits are followed directly by the operand's image, which supplies the remaining
    // bits of the encoding.
    return String.format("000010%s", addr.image(vars));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // nia holds CIA + 4, and its upper bits are what the final target keeps from the current
    // region.
    vars.nia.access().store(pe.CIA.access().load().add(Data.valueOf(TypeDefs.WORD, 4)));
    // The operand is zero-extended to 28 bits and then shifted left by 2 within those 28 bits, so
    // 0x40 becomes 0x100 and any bits shifted past bit 27 are lost.
    vars.temp_jump.access().store(Data.zeroExtend(Type.CARD(28), this.addr.access(pe, vars).load()).shiftLeft(Data.valueOf(Type.CARD(28), 2)));
    pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
    // Location.concat joins bits 31..28 of nia with the 28-bit temp_jump to form the jump target.
    // temp_jump must already be stored by this point, so the order of the two earlier stores
    // matters.
    pe.JMPADDR.access().store(Location.concat(vars.nia.access().bitField(31, 28), vars.temp_jump.access()));
  }
}
