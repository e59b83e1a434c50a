/*
 * Models a conditional relative jump that is taken when the SF flag holds 1, using a REL8 offset
 * operand. Info tells the framework the operation's name and argument and builds instances from an
 * argument map. Info_instruction is registered as a "#root" shortcut and builds the same operation
 * already wrapped in an instruction. syntax and image render assembler text and a bit-string
 * encoding from rel, and action reads and writes the PE state. Every public method casts the
 * temporaries to TempVars and calls init before doing its work.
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

public final class js extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      // Registers an OP primitive named "js" whose instances are of this class, with rel as its
      // single REL8 argument.
      super(IsaPrimitiveKind.OP, "js", js.class, null);

      addArgument("rel", REL8.INFO);

      // Through this shortcut, a "#root" context gets the operation and its wrapping instruction
      // in one step from the same rel argument.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> _arguments)
    {
      final IsaPrimitive rel = getArgument("rel", _arguments);

      return new js(rel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      // Has the same name and argument as Info, but the produced class is instruction, so create
      // below returns the wrapper around a new js.
      super(IsaPrimitiveKind.OP, "js", instruction.class, null);

      addArgument("rel", REL8.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> _arguments)
    {
      final IsaPrimitive rel = getArgument("rel", _arguments);

      return new instruction(new js(rel));
    }
  }
  
  /**
   * This single shared descriptor is how the framework reaches and creates this operation.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public js(IsaPrimitive _rel)
  {
    modifier = Primitive.Modifier.NORMAL;

    rel = _rel;

    // Registering rel under the same name used in Info keeps this instance's argument table
    // matching its descriptor.
    addArgument("rel", _rel);
  }

  @Override
  public void init(TemporaryVariables _tvs)
  {
    // init has no steps for this operation, but syntax, image and action still call it, so all
    // three follow one sequence.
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
      "js %s",
      rel.text(tvs)
    );
  }

  @Override
  public String image(TemporaryVariables _tvs)
  {
    final PE pe = null;
    final TempVars tvs = (TempVars) _tvs;

    init(tvs);

    // The encoding is a fixed 8-bit prefix followed directly by the bits of rel's own image.
    return String.format
    (
      "01111000%s",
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
                        // The jump is taken only when SF equals a BIT value of 1; any other value
                        // goes to the else path.
                        if ((pe.SF.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))))
                        {
                          pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));

                          // rel is sign-extended to WORD before it is added to IP, so an 8-bit rel
                          // holding -2 gives a target of IP minus 2, and a rel of 5 gives IP plus
                          // 5.
                          pe.NEXTPC.access().store((pe.IP.access().load().add(Data.signExtend(TypeDefs.WORD, rel.access(pe, tvs).load()))));
                        }
                        else
                        {
                          // On the not-taken path only an instruction size of 2 is recorded;
                          // BRANCH and NEXTPC are not written.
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
   * The REL8 operand, read by syntax, image and action.
   */
  public final IsaPrimitive rel;
}
