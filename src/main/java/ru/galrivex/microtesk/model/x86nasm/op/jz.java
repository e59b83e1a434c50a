/*
 * Models a conditional relative jump that is taken when the ZF flag holds 1, using a REL8 offset
 * operand. Info describes the operation to the framework and creates it from an argument map.
 * Info_instruction, registered under "#root", creates it already wrapped in an instruction. syntax
 * and image turn rel into assembler text and a bit string. action checks ZF and either writes a
 * branch target or records the instruction size. Each public method casts the temporaries to
 * TempVars and calls init first.
 */
package ru.galrivex.microtesk.model.x86nasm.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86nasm.PE;
import ru.galrivex.microtesk.model.x86nasm.TempVars;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;
import ru.galrivex.microtesk.model.x86nasm.mode.REL8;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class jz extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      // Declares an OP primitive named "jz" whose instances are of this class, with one REL8
      // argument called rel.
      super(IsaPrimitiveKind.OP, "jz", jz.class, null);

      addArgument("rel", REL8.INFO);

      // The shortcut lets a "#root" context build this operation together with its instruction
      // wrapper from the same rel.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> _arguments)
    {
      final IsaPrimitive rel = getArgument("rel", _arguments);

      return new jz(rel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      // This descriptor repeats Info's name and argument, but its class is instruction, so its
      // create returns a wrapper around a new jz.
      super(IsaPrimitiveKind.OP, "jz", instruction.class, null);

      addArgument("rel", REL8.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> _arguments)
    {
      final IsaPrimitive rel = getArgument("rel", _arguments);

      return new instruction(new jz(rel));
    }
  }
  
  /**
   * The shared descriptor through which the framework looks up and creates this operation.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public jz(IsaPrimitive _rel)
  {
    modifier = Primitive.Modifier.NORMAL;

    rel = _rel;

    // rel is registered under the name Info declares, so argument lookups on the instance and on
    // the descriptor agree.
    addArgument("rel", _rel);
  }

  @Override
  public void init(TemporaryVariables _tvs)
  {
    // No initialisation is needed here, but every rendering and execution method calls this init
    // before it runs.
    final PE pe = null;
    final TempVars tvs = (TempVars) _tvs;

  }

  @Override
  public String syntax(TemporaryVariables _tvs)
  {
    final PE pe = null;
    final TempVars tvs = (TempVars) _tvs;

    init(tvs);

    return String.format
    (
      "jz %s",
      rel.text(tvs)
    );
  }

  @Override
  public String image(TemporaryVariables _tvs)
  {
    final PE pe = null;
    final TempVars tvs = (TempVars) _tvs;

    init(tvs);

    // The image is a fixed 8-bit prefix followed immediately by rel's own encoded bits.
    return String.format
    (
      "01110100%s",
      rel.image(tvs)
    );
  }

  @Override
  public void action(ProcessingElement _pe, TemporaryVariables _tvs)
  {
    final PE pe = (PE) _pe;
    final TempVars tvs = (TempVars) _tvs;

    init(tvs);

                      {
                        // The branch is taken only when ZF equals a BIT value of 1; every other
                        // value falls to the else path.
                        if ((pe.ZF.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))))
                        {
                          pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));

                          // The target is IP plus rel sign-extended to WORD, so a rel holding -3
                          // gives IP minus 3, and 10 gives IP plus 10.
                          pe.NEXTPC.access().store((pe.IP.access().load().add(Data.signExtend(TypeDefs.WORD, rel.access(pe, tvs).load()))));
                        }
                        else
                        {
                          // When the jump is not taken, the code only stores an image size of 2
                          // and leaves BRANCH and NEXTPC alone.
                          tvs.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
                        }
                      }
  }

  public void decode(TemporaryVariables _tvs)
  {
    final PE pe = null;
    final TempVars tvs = (TempVars) _tvs;

  }

  /**
   * The REL8 operand, shared by syntax, image and action.
   */
  public final IsaPrimitive rel;
}
