/*
 * Models a conditional short jump that is taken when the zero flag ZF is 1. Info and
 * Info_instruction each read rel from the argument map by name and build the op, the second one
 * wrapped in an instruction. syntax and image format the mnemonic and a fixed bit prefix around
 * rel's own rendering. action decides between updating BRANCH and NEXTPC and recording the image
 * size.
 */
package ru.galrivex.microtesk.model.x86gnu.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86gnu.PE;
import ru.galrivex.microtesk.model.x86gnu.TempVars;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;
import ru.galrivex.microtesk.model.x86gnu.mode.REL8;

public final class jz extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "jz", jz.class, null);
      addArgument("rel", REL8.INFO);

      // Registering under "#root" allows jz to be built as a complete instruction in one step.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      IsaPrimitive rel = getArgument("rel", args);

      return new jz(rel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "jz", ru.galrivex.microtesk.model.x86gnu.op.instruction.class, null);
      addArgument("rel", REL8.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      IsaPrimitive rel = getArgument("rel", args);
      // The wrapper receives a fresh jz built from the same rel, so both factories share one
      // encoding.
      return new ru.galrivex.microtesk.model.x86gnu.op.instruction(new jz(rel));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final IsaPrimitive rel;

  public jz(IsaPrimitive rel)
  {
    this.rel = rel;
    addArgument("rel", rel);
  }

  public void init(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
  }

  public String syntax(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    return String.format("jz %s", rel.text(vars__));
  }

  public String image(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    return String.format("01110100%s", rel.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // ZF equal to a 1-bit one selects the taken path.
    if (pe__.ZF.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
    {
      pe__.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
      // A rel of -1 after sign extension to WORD gives NEXTPC = IP - 1.
      pe__.NEXTPC.access().store(pe__.IP.access().load().add(Data.signExtend(TypeDefs.WORD, rel.access(pe__, vars__).load())));
    }
    else
    {
      // Not taken: the image size of 2 is stored, and BRANCH and NEXTPC are not touched.
      vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
    }
  }
}
