/*
 * Models a pseudo-op that fills rd from a 32-bit offset delta by expanding into auipc followed by
 * addi on rd. delta's bits 31..12, plus its bit 11, form the auipc immediate. Bits 11..0 form the
 * addi immediate, so the two steps together rebuild the full offset. syntax, image and action each
 * call init first, so delta is initialised before it is read. image takes the fields from
 * tv.tmp_delta, while action reads them from delta itself.
 */
package ru.galrivex.microtesk.model.riscv.op;

public final class la extends ru.galrivex.microtesk.model.IsaPrimitive
{
  /**
   * Unlike the plain ops, this descriptor adds no shortcut, so la is built only in its bare form.
   */
  private final static class Info extends ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd
  {
    Info()
    {
      super
      (
        ru.galrivex.microtesk.model.IsaPrimitiveKind.OP,
        "la",
        la.class,
        null
      );

      addArgument( "rd", ru.galrivex.microtesk.model.riscv.mode.X.INFO );
      // delta is declared with the DELTA mode's descriptor but is handled below only as a generic
      // IsaPrimitive.
      addArgument( "delta", ru.galrivex.microtesk.model.riscv.mode.DELTA.INFO );

    }

    public ru.galrivex.microtesk.model.IsaPrimitive create(
      java.util.Map<String, ru.galrivex.microtesk.model.IsaPrimitive> args )
    {
      final ru.galrivex.microtesk.model.riscv.mode.X rd = (ru.galrivex.microtesk.model.riscv.mode.X) getArgument( "rd", args );
      // The cast is to the base type, so any primitive stored under "delta" is accepted here.
      final ru.galrivex.microtesk.model.IsaPrimitive delta = (ru.galrivex.microtesk.model.IsaPrimitive) getArgument( "delta", args );
      return new la( rd, delta );
    }
  }

  /**
   * Shared descriptor used to build la from named arguments.
   */
  public final static ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd INFO = new Info();

  public final ru.galrivex.microtesk.model.riscv.mode.X rd;
  public final ru.galrivex.microtesk.model.IsaPrimitive delta;


  public la(
    ru.galrivex.microtesk.model.riscv.mode.X rd,
    ru.galrivex.microtesk.model.IsaPrimitive delta ) {
    this.rd = rd;
    this.delta = delta;

    addArgument( "rd", rd );
    addArgument( "delta", delta );

  }

  /**
   * init forwards to delta.init; every rendering and executing method below calls it before
   * touching delta.
   */
  @Override
  public void init( ru.galrivex.microtesk.model.TemporaryVariables tmpvars )
  {
    final ru.galrivex.microtesk.model.riscv.PE pe = null;
    final ru.galrivex.microtesk.model.riscv.TempVars tv = (ru.galrivex.microtesk.model.riscv.TempVars) tmpvars;

    delta.init( tv );

  }

  public String syntax( ru.galrivex.microtesk.model.TemporaryVariables tmpvars )
  {
    final ru.galrivex.microtesk.model.riscv.PE pe = null;
    final ru.galrivex.microtesk.model.riscv.TempVars tv = (ru.galrivex.microtesk.model.riscv.TempVars) tmpvars;

    // init runs first so delta's text reflects its initialised state.
    init( tv );
    return String.format( "la %s, %s", rd.text( tv ), delta.text( tv ) );

  }

  @Override
  public String image( ru.galrivex.microtesk.model.TemporaryVariables tmpvars )
  {
    final ru.galrivex.microtesk.model.riscv.PE pe = null;
    final ru.galrivex.microtesk.model.riscv.TempVars tv = (ru.galrivex.microtesk.model.riscv.TempVars) tmpvars;

    init( tv );
    // The result is two encodings back to back, auipc first, then addi. Example: if tmp_delta is
    // 0x00001800, bits 31..12 are 0x1 and bit 11 is 1, so auipc gets 0x2. addi gets 0x800, which
    // read as a signed 12-bit value is -2048, and 0x2000 - 0x800 gives back 0x1800.
    return String.format( "%s%s", new auipc( rd, new ru.galrivex.microtesk.model.Immediate( tv.tmp_delta.access().bitField( 31, 12 ).load().add( ru.galrivex.microtesk.model.data.Data.zeroExtend( ru.galrivex.microtesk.model.data.Type.CARD( 20 ), tv.tmp_delta.access().bitField( 11, 11 ).load() ) ) ) ).image( tv ), new addi( rd, rd, new ru.galrivex.microtesk.model.Immediate( tv.tmp_delta.access().bitField( 11, 0 ) ) ).image( tv ) );

  }

  public void action( ru.galrivex.microtesk.model.ProcessingElement procElem, ru.galrivex.microtesk.model.TemporaryVariables tmpvars )
  {
    final ru.galrivex.microtesk.model.riscv.PE pe = (ru.galrivex.microtesk.model.riscv.PE) procElem;
    final ru.galrivex.microtesk.model.riscv.TempVars tv = (ru.galrivex.microtesk.model.riscv.TempVars) tmpvars;

    // delta must be initialised before access is read from it in the two steps below.
    init( tv );
    // auipc must run first: it writes rd, which the following addi reads as its source.
    new instruction( new auipc( rd, new ru.galrivex.microtesk.model.Immediate( delta.access( pe, tv ).bitField( 31, 12 ).load().add( ru.galrivex.microtesk.model.data.Data.zeroExtend( ru.galrivex.microtesk.model.data.Type.CARD( 20 ), delta.access( pe, tv ).bitField( 11, 11 ).load() ) ) ) ) ).execute( pe, tv );
    // Adds the low 12 bits of delta to the rd written above; swapping these two lines would add to
    // a stale rd.
    new instruction( new addi( rd, rd, new ru.galrivex.microtesk.model.Immediate( delta.access( pe, tv ).bitField( 11, 0 ) ) ) ).execute( pe, tv );

  }

  /**
   * No decoding work is needed; the method only casts its input.
   */
  public void decode( ru.galrivex.microtesk.model.TemporaryVariables tmpvars )
  {
    final ru.galrivex.microtesk.model.riscv.PE pe = null;
    final ru.galrivex.microtesk.model.riscv.TempVars tv = (ru.galrivex.microtesk.model.riscv.TempVars) tmpvars;

  }

}
