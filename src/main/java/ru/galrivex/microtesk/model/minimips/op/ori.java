/*
 * Describes and executes an OR of a general register with a 16-bit immediate. Info and its "#root"
 * shortcut Info_instruction build it from rt, rs and imm, the shortcut wrapping it in an
 * instruction. syntax prints imm in hexadecimal, image emits the field bits, and action computes
 * the result into rt.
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
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TempVars;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.mode.REG;

public final class ori extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ori", ori.class, null);
      addArgument("rt", REG.INFO);
      addArgument("rs", REG.INFO);
      addArgument("imm", TypeDefs.SHORT);
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      REG rt = (REG) getArgument("rt", args);
      REG rs = (REG) getArgument("rs", args);
      // The immediate is cast directly; a map entry of another type fails with ClassCastException.
      Immediate imm = (Immediate) getArgument("imm", args);
      return new ori(rt, rs, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "ori", instruction.class, null);
      addArgument("rt", REG.INFO);
      addArgument("rs", REG.INFO);
      addArgument("imm", TypeDefs.SHORT);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      REG rt = (REG) getArgument("rt", args);
      REG rs = (REG) getArgument("rs", args);
      Immediate imm = (Immediate) getArgument("imm", args);
      return new instruction(new ori(rt, rs, imm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rt;
  public final REG rs;
  public final Immediate imm;

  /**
   * imm must carry exactly the SHORT type, and both registers must be accepted by REG.INFO; the
   * checks run only when assertions are enabled.
   */
  public ori(REG rt, REG rs, Immediate imm) {
    assert REG.INFO.isSupported(rt);
    assert REG.INFO.isSupported(rs);
    assert TypeDefs.SHORT.equals(imm.getType());

    this.rt = rt;
    this.rs = rs;
    this.imm = imm;
  }

  /**
   * Prints imm after 0x in hexadecimal, taking its value through bigIntegerValue(false), whereas
   * lw calls the no-argument form.
   */
  @Override
  public String syntax(TemporaryVariables tempVars) {
    TempVars _tempVars = (TempVars) tempVars;

    //ori $rt, $rs, imm: Or Immediate: R[rt] <- R[rs] or imm
    return String.format("ori %s, %s, 0x%x",
        rt.syntax(_tempVars),
        rs.syntax(_tempVars),
        imm.access().load().bigIntegerValue(false));
  }

  /**
   * Emits rs before rt, the reverse of the argument order, followed by the imm bits.
   */
  @Override
  public String image(TemporaryVariables tempVars) {
    TempVars _tempVars = (TempVars) tempVars;

    return String.format(
        "001101%s%s%s",
        rs.image(_tempVars),
        rt.image(_tempVars),
        imm.access().load().toString()
    );
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE _pe = (PE) procElem;
    TempVars _tempVars = (TempVars) tempVars;

    // imm is zero-extended to WORD before the OR, so the bits above it stay zero: rs 0x12340000
    // with imm 0x8000 gives 0x12348000, not 0xFFFF8000.
    rt.access(_pe, _tempVars).store(
        rs.access(_pe, _tempVars).load().or(
            Data.zeroExtend(TypeDefs.WORD, imm.access().load()
            ))
    );
  }
}
