/*
 * Models a conditional short jump that is taken when the parity flag PF is 0. Info builds the op
 * from an argument map holding rel, and its shortcut builds the same op wrapped in an instruction.
 * syntax prints the mnemonic with rel's text, and image prints a fixed prefix with rel's bits.
 * action sets BRANCH and NEXTPC when the condition holds and otherwise stores the instruction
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



public final class jpo extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "jpo", jpo.class, null);
      addArgument("rel", REL8.INFO);

      // The "#root" shortcut gives a second factory that returns the op already inside an
      // instruction, using the same "rel" argument.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // The lookup key must match the name passed to addArgument in the constructor.
      IsaPrimitive rel = getArgument("rel", args);

      return new jpo(rel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "jpo", ru.galrivex.microtesk.model.x86gnu.op.instruction.class, null);
      addArgument("rel", REL8.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      IsaPrimitive rel = getArgument("rel", args);
      return new ru.galrivex.microtesk.model.x86gnu.op.instruction(new jpo(rel));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final IsaPrimitive rel;

  public jpo(IsaPrimitive rel)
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
    return String.format("jpo %s", rel.text(vars__));
  }

  public String image(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    return String.format("01111011%s", rel.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // The test compares PF against a 1-bit zero, the reverse of the jpe condition; only the
    // fetched flag value decides the path.
    if (pe__.PF.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)))
    {
      pe__.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
      // rel is sign-extended to WORD before the add, so a rel of -3 sets NEXTPC to IP - 3.
      pe__.NEXTPC.access().store(pe__.IP.access().load().add(Data.signExtend(TypeDefs.WORD, rel.access(pe__, vars__).load())));
    }
    else
    {
      // The not-taken path stores an image size of 2.
      vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
    }
  }
}
