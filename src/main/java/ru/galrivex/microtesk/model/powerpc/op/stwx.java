/*
 * Models stwx as an op with three register operands that are fixed at construction and shared by
 * its text, encoding and execution paths. Two static descriptors build it from a map of named
 * arguments, either bare or already wrapped in an instruction. Each of syntax, image and action
 * first calls init, which writes constants into the shared TempVars. image then reads XO_10 back
 * to build the encoding through slx_general_image, and action reads upd_flag_mmu back to run
 * storex_general on the processing element.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

/**
 * Store word indexed (stwx RS, RA, RB)
 * @param (RS) the source register to be stored in the memory word
 * @param (RA) the base address register
 * @param (RB) the offset value register
 */
@SuppressWarnings("unused")
public final class stwx extends IsaPrimitive
{
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Descriptor published as INFO. It declares the three R operands by name so that create can look
   * them up in the argument map.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP,
        "stwx", 
        stwx.class,
        null);

      addArgument("rs", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);

      // Registers Info_instruction under the "#root" key, so a caller can get this op already
      // wrapped in an instruction.
      addShortcut(new Info_instruction(), "#root");
    }

    /**
     * Pulls each operand by the name declared above. A map keyed differently will not line up with
     * these lookups.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rs = getArgument("rs", args);
      final R ra = getArgument("ra", args);
      final R rb = getArgument("rb", args);

      return new stwx(rs, ra, rb);
    }
  }

  /**
   * Declares the same operand names as Info, so one argument map can feed either descriptor. Only
   * the returned object differs: an instruction wrapping a new stwx.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP,
        "stwx", 
        instruction.class,
        null);

      addArgument("rs", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rs = getArgument("rs", args);
      final R ra = getArgument("ra", args);
      final R rb = getArgument("rb", args);

      return new instruction(new stwx(rs, ra, rb));
    }
  }

  public final R rs;
  public final R ra;
  public final R rb;

  /**
   * Fields and named arguments are filled from the same three values, so both views of the
   * operands stay in step.
   */
  public stwx(R rs, R ra, R rb)
  {
    this.rs = rs;
    this.ra = ra;
    this.rb = rb;
    // These names match the ones the descriptors declare.
    addArgument("rs", rs);
    addArgument("ra", ra);
    addArgument("rb", rb);
  }

  public void init(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    // XO_10 and upd_flag_mmu live in the shared TempVars, so these writes replace whatever an
    // earlier op stored there. image and action read them back afterwards.
    vars__.XO_10.access().store(Data.valueOf(Type.CARD(10), 151));
    vars__.upd_flag_mmu.access().store(Data.valueOf(TypeDefs.BIT, 0));
  }

  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);
    return String.format(
      "stwx %s, %s, %s", 
      rs.text(vars__), 
      ra.text(vars__), 
      rb.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    // Must come before the encoding below, which reads XO_10 from TempVars rather than using the
    // constant directly.
    init(vars__);
    return String.format(
      "%s",
      new slx_general_image(rs, ra, rb, new Immediate(vars__.XO_10.access())).image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);
      // Operands are passed in declaration order, followed by upd_flag_mmu (0 after init) and a
      // 3-bit constant 4 as immediates. All memory effects come from storex_general.
      new storex_general(rs, ra, rb, new Immediate(vars__.upd_flag_mmu.access()), new
        Immediate(Data.valueOf(Type.CARD(3), 4))).execute(pe__, vars__);
  }

  public void decode(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

  }
}
