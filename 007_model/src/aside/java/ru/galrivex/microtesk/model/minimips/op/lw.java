/*
 * Describes and executes a load-word operation. Info builds an lw from a map of named arguments.
 * Its shortcut Info_instruction builds the same lw wrapped in an instruction. Once built, syntax
 * renders assembly text, image renders a bit string, and action loads a memory word at register
 * plus offset into rt.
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

public final class lw extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "lw", lw.class, null);
      addArgument("rt", REG.INFO);
      addArgument("offset", TypeDefs.SHORT);
      addArgument("address", REG.INFO);
      // Registers Info_instruction as a shortcut for the "#root" context; its create yields an
      // instruction wrapping a new lw rather than a bare lw.
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      REG rt = (REG)getArgument("rt", args);
      // The cast goes through Object, which compiles even if Immediate is not a subtype of
      // getArgument's declared return type; a wrong map entry still fails with ClassCastException
      // at run time.
      Immediate offset = (Immediate)(Object)getArgument("offset", args);
      REG address = (REG)getArgument("address", args);
      return new lw(rt, offset, address);
    }
  }
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "lw", instruction.class, null);
      addArgument("rt", REG.INFO);
      addArgument("offset", TypeDefs.SHORT);
      addArgument("address", REG.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      REG rt = (REG)getArgument("rt", args);
      Immediate offset = (Immediate)(Object)getArgument("offset", args);
      REG address = (REG)getArgument("address", args);
      return new instruction(new lw(rt, offset, address));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rt;
  public final Immediate offset;
  public final REG address;

  /**
   * These checks run only when assertions are enabled; offset must carry exactly the SHORT type.
   */
  public lw(REG rt, Immediate offset, REG address)
  {
    assert REG.INFO.isSupported(rt);
    assert TypeDefs.SHORT.equals(offset.getType());
    assert REG.INFO.isSupported(address);

    this.rt = rt;
    this.offset = offset;
    this.address = address;
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    TempVars _tempVars = (TempVars) tempVars;

    //  lw $rt, offset($address): Load Word
    return String.format(
        "lw %s, %d(%s)",
        rt.syntax(_tempVars),
        offset.access().load().bigIntegerValue(),
        address.syntax(_tempVars)
    );
  }

  /**
   * Joins the fixed prefix with the address, rt and offset fields in that order, which differs
   * from the argument order rt, offset, address.
   */
  @Override
  public String image(TemporaryVariables tempVars)
  {
    TempVars _tempVars = (TempVars) tempVars;

    // lw rt, offset,address: Load Word
    return String.format(
        "100011%s%s%s",
        address.image(_tempVars),
        rt.image(_tempVars),
        offset.access().load().toString()
    );
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE _pe = (PE) procElem;
    TempVars _tempVars = (TempVars) tempVars;

    // The effective address is the address register plus offset sign-extended to WORD, and
    // shifting it right by 2 gives the index passed to M. For example, address 0x1000 with offset
    // 8 gives 0x1008 and index 0x402, while offset -4 gives 0xFFC and index 0x3FF.
    rt.access(_pe, _tempVars).store(
        _pe.M.access(
          address.access(_pe, _tempVars).load()
          .add(
              Data.signExtend(TypeDefs.WORD, offset.access().load())
          ).shiftRight(
              Data.valueOf(TypeDefs.WORD, 2)
          )
        ).load()
    );
  }
}
